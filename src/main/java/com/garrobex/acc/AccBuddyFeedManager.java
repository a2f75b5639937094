package com.garrobex.acc;

/**
* 
* Summary The AccBuddyFeedManager object represents the buddy feed manager. A single instance of this object can exist per session.
*/
public class AccBuddyFeedManager extends AccBase {
	/**
     * Load the native library.
     */
    static {
        System.loadLibrary("accjwrap");
    }

    protected AccBuddyFeedManager(long nativeHandle) {
    	this.handle = nativeHandle;
    	this.msgQueue = AccSession.getMsgQueue();
    }
    
    protected AccBuddyFeedManager(long nativeHandle, boolean isOwn) {
    	this(nativeHandle);
    	this.handleMemory = isOwn;
	}
    
    private native void Destroy(long handle);

	protected void finalize() {
    	if (this.handleMemory)
    		Destroy(this.handle);
    }
    
    private native long CreateBuddyFeed(long handle);
    /**
	* 
	* <p><b>Parameters</b></p>
	* <b>Returns</b> A reference to a newly created <a href="AccBuddyFeed">BuddyFeed</a> object, or a null handle if an error occurred.
	* <p><b>Examples</b></p>
	* Creating an empty feed<br />
	* <pre> 
	* AccBuddyFeed myFeed = mgr.createBuddyFeed( ); 
	* ...
	* pushFeed( myFeed ); 
	* </pre>
	* <p><b>Summary</b></p>
	* Creates a <a href="AccBuddyFeed">BuddyFeed</a>.
	*/
	public AccBuddyFeed createBuddyFeed() throws AccException {
		// The wrapper is built even if native code returns a null handle, so a failed create
		// yields an object holding 0, never a Java null.
		return new AccBuddyFeed(CreateBuddyFeed(this.handle), true);
    }
    
    private native int Push(long handle, long feed);
	/**
	* 
	* <p><b>Parameters</b></p>
	* <b>feed</b>   Reference to the <a href="AccBuddyFeed">BuddyFeed</a> object to push.<br />
	* <b>Returns</b> A value specifying the transaction ID.<br />
	* <b>Examples</b><br />
	* Creating and pushing a feed<br />
	* <pre> 
	* AccBuddyFeed myFeed = mgr.createBuddyFeed(); 
	* if ( myFeed != null ) 
	* { 
	* 	// set up feed... 
	* 	... 
	* 	// Publish it if it's been set up... 
	* 	if ( isPushable ) 
	* 		mgr.push( myFeed ); 
	* } 
	* </pre>
	* The following illustrates setting up a feed<br />
	* <pre> 
	* String title = "Sun Rises" ; 
	* String link = "http://www.feeds.example/suns" ; 
	* ... 
	* AccBuddyFeed myFeed = mgr.createBuddyFeed( ); 
	* if ( myFeed != null ) 
	* { 
	*   // Set feed properties... 
	*   myFeed.setProperty( AccBuddyFeedProp.FeedTitle, new AccVariant( title ) );  
	*   myFeed.setProperty( AccBuddyFeedProp.FeedLink, new AccVariant( link ) );  
	*   // ... 
	*   ... 
	*   // (optionally) Set item properties...
	*   myFeed.setProperty( AccBuddyFeedProp.ItemTitle, new AccVariant( title ) );  
	*   myFeed.setProperty( AccBuddyFeedProp.ItemLink, new AccVariant( link ) );  
	*   // ... 
	*   ...  
	* } 
	* </pre>
	* <p><b>Summary</b></p>
	* Pushes a feed with your <a href="AccBuddyFeedManager">BuddyFeedManager</a>.
	* The following properties must be set prior to publishing your feed:
	* <ul>
	* 	<li>FeedTitle</li>
	* <li>FeedLink</li>
	* <li>FeedDescription</li>
	* <li>FeedPublisher</li>
	* </ul>
	* Your feed will not be published if these properties are not set or are null. The BuddyFeed must be created via the <a href="AccBuddyFeedManager#CreateBuddyFeed">CreateBuddyFeed</a> method. Some properties of the <a href="AccBuddyFeed">BuddyFeed</a> object are defined to mimic the RSS 2.0 standard.
	*<pre> 
	* <rss version="2.0"> 
	*   <channel> 
	*     <title>Title of feed</title> 
	*     <description>Feed Description</description> 
	*     <link>http://www.feeds.example/feed/link</link> 
	*     <lastBuildDate>Last Publication Date</lastBuildDate> 
	*     <managingEditor>Feed Publisher</managingEditor> 
	*     <item> 
	*       .... the first item has been removed...
	*     </item> 
	*   </channel> 
	* </rss> 
	* </pre> 
	*/
	public int push(AccBuddyFeed feed) throws AccException {
		// A null feed is sent as handle 0 and is not refused here, so the result then comes from
		// native code.
		long handleFeed = 0;
		if (feed != null) handleFeed = feed.handle;
		// The returned int is a transaction ID; the publish result comes later and is not returned
		// by this call.
		return Push(this.handle, handleFeed);
    }

}
