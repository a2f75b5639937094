package com.garrobex.acc;

public class AccBuddyFeed extends AccBase {
	/**
     * Load the native library.
     */
    static {
        System.loadLibrary("accjwrap");
    }

    /**
     * This constructor does not take ownership, so the native feed is never destroyed through this
     * wrapper.
     */
    protected AccBuddyFeed(long nativeHandle) {
    	this.handle = nativeHandle;
    	this.msgQueue = AccSession.getMsgQueue();
    }
    
    /**
     * Feeds created by AccBuddyFeedManager.createBuddyFeed use isOwn true, which makes this
     * wrapper free the native feed.
     */
    protected AccBuddyFeed(long nativeHandle, boolean isOwn) {
    	this(nativeHandle);
    	this.handleMemory = isOwn;
	}
    
    private native void Destroy(long handle);

	/**
	 * Destroy runs only for owned handles; a handle that is not owned stays alive after the
	 * wrapper is garbage collected.
	 */
	protected void finalize() {
    	if (this.handleMemory)
    		Destroy(this.handle);
    }
    
    private native String GetFeedTitle(long handle);
    /**
	* 
	* Getter Method for the Property FeedTitle
	* FeedTitle: Title  
	* Defines the title of the feed. 
	* 
	* Property Name: Feed Title  
	* Property Identifier: kBuddyFeed_Title  
	* 
	* Remarks Must be set to be published.
	*/
	public String getFeedTitle() throws AccException{
			return  GetFeedTitle(this.handle);
		}
    
    private native void SetFeedTitle(long handle, String value);
	/**
	* 
	* Setter Method for the Property FeedTitle
	* FeedTitle: Title  
	* Defines the title of the feed. 
	* 
	* Property Name: Feed Title  
	* Property Identifier: kBuddyFeed_Title  
	* 
	* Remarks Must be set to be published.
	*/
	public void setFeedTitle(String feedTitle) throws AccException{
			// The string goes to native code unchanged, including null; push needs the four Feed
			// properties to hold values before a feed is published.
			SetFeedTitle(this.handle, feedTitle);
		}
    
    private native String GetFeedLink(long handle);
    /**
	* 
	* Getter Method for the Property FeedLink
	* FeedLink: Feed Link
	* Defines the link related to this feed.
	* 
	* Property Name: Feed Link  
	* Property Identifier: kBuddyFeed_Link  
	* 
	* Remarks Must be set to be published.
	*/
	public String getFeedLink() throws AccException{
			return GetFeedLink(this.handle);
		}

    private native void SetFeedLink(long handle, String value);
	/**
	* 
	* Setter Method for the Property FeedLink
	* FeedLink: Feed Link
	* Defines the link related to this feed.
	* 
	* Property Name: Feed Link  
	* Property Identifier: kBuddyFeed_Link  
	* 
	* Remarks Must be set to be published.
	*/
	public void setFeedLink(String feedLink) throws AccException{
			SetFeedLink(this.handle, feedLink);
	}
    
    private native String GetFeedDescription(long handle);
    /**
	* 
	* Getter Method for the Property FeedDescription
	* FeedDescription: Feed Description  
	* Description of the feed.
	* 
	* Property Name: Feed Description  
	* Property Identifier: kBuddyFeed_Description  
	* 
	* Remarks Must be set to be published.
	*/
	public String getFeedDescription() throws AccException{
			return GetFeedDescription(this.handle);
	}

    private native void SetFeedDescription(long handle, String value);
	/**
	* 
	* Setter Method for the Property FeedDescription
	* FeedDescription: Feed Description  
	* Description of the feed.
	* 
	* Property Name: Feed Description  
	* Property Identifier: kBuddyFeed_Description  
	* 
	* Remarks Must be set to be published.
	*/
	public void setFeedDescription(String feedDescription) throws AccException{
			SetFeedDescription(this.handle, feedDescription);
	}
    
    private native String GetFeedPublisher(long handle);
    /**
	* 
	* Getter Method for the Property FeedPublisher
	* FeedPublisher: Feed Publisher
	* Publisher of the feed.
	* 
	* Property Name: Feed Publisher  
	* Property Identifier: kBuddyFeed_Publisher  
	* 
	* Remarks Must be set to be published.
	*/	
	public String getFeedPublisher() throws AccException{
			return GetFeedPublisher(this.handle);
	}
    
    private native void SetFeedPublisher(long handle, String value);
	/**
	* 
	* Setter Method for the Property FeedPublisher
	* FeedPublisher: Feed Publisher
	* Publisher of the feed.
	* 
	* Property Name: Feed Publisher  
	* Property Identifier: kBuddyFeed_Publisher  
	* 
	* Remarks Must be set to be published.
	*/	
	public void setFeedPublisher(String feedPublisher) throws AccException{
			SetFeedPublisher(this.handle, feedPublisher);
	}
    
    private native String GetItemTitle(long handle);
    /**
	* 
	* Getter Method for the Property ItemTitle
	* ItemTitle: Item title
	* Title of this item within the feed.
	*  
	* Property Name: Item Title  
	* Property Identifier: kBuddyItem_Title  
	* 
	* Remarks Must be set to be published.
	*/	
	public String getItemTitle() throws AccException{
		return GetItemTitle(this.handle);
	}
    
    private native void SetItemTitle(long handle, String value);
	/**
	* 
	* Setter Method for the Property ItemTitle
	* ItemTitle: Item title
	* Title of this item within the feed.
	*  
	* Property Name: Item Title  
	* Property Identifier: kBuddyItem_Title  
	* 
	* Remarks Must be set to be published.
	*/	
	public void setItemTitle(String itemTitle) throws AccException{
		// Item properties may be left unset; only the Feed properties are needed to publish.
		SetItemTitle(this.handle, itemTitle);
	}
    
    private native String GetItemLink(long handle);
    /**
	* 
	* Getter Method for the Property ItemLink
	* ItemLink: Item Link
	* Link related to this item.
	* 
	* Property Name: Item Link  
	* Property Identifier: kBuddyItem_Link  
	* 
	* Remarks Must be set to be published.
	*/	
	public String getItemLink() throws AccException{
		return GetItemLink(this.handle);
	}
    
    private native void SetItemLink(long handle, String value);
	/**
	* 
	* Setter Method for the Property ItemLink
	* ItemLink: Item Link
	* Link related to this item.
	* 
	* Property Name: Item Link  
	* Property Identifier: kBuddyItem_Link  
	* 
	* Remarks Must be set to be published.
	*/	
	public void setItemLink(String itemLink) throws AccException{
		SetItemLink(this.handle, itemLink);
	}
    
    private native String GetItemDescription(long handle);
    /**
	* 
	* Getter Method for the Property ItemDescription
	* ItemDescription: Item description
	* Description of this item.
	* 
	* Property Name: Item Description  
	* Property Identifier: kBuddyItem_Description  
	* 
	* Remarks Must be set to be published.
	*/	
	public String getItemDescription() throws AccException{
		return GetItemDescription(this.handle);
	}
    
    private native void SetItemDescription(long handle, String value);
	/**
	* 
	* Setter Method for the Property ItemDescription
	* ItemDescription: Item description
	* Description of this item.
	* 
	* Property Name: Item Description  
	* Property Identifier: kBuddyItem_Description  
	* 
	* Remarks Must be set to be published.
	*/	
	public void setItemDescription(String itemDescription) throws AccException{
		SetItemDescription(this.handle, itemDescription);
	}
    
    private native String GetItemGuid(long handle);
    /**
	* 
	* Getter Method for the Property ItemGuid
	* ItemGuid: Item Guid
	* Unique identifier of this item.
	* 
	* Property Name: Item Guid  
	* Property Identifier: kBuddyItem_Guid  
	* 
	* Remarks Must be set to be published.
	*/
	public String getItemGuid() throws AccException{
		return GetItemGuid(this.handle);
	}
    
    private native void SetItemGuid(long handle, String value);
	/**
	* 
	* Setter Method for the Property ItemGuid
	* ItemGuid: Item Guid
	* Unique identifier of this item.
	* 
	* Property Name: Item Guid  
	* Property Identifier: kBuddyItem_Guid  
	* 
	* Remarks Must be set to be published.
	*/
	public void setItemGuid(String itemGuid) throws AccException{
		SetItemGuid(this.handle, itemGuid);
	}
    
    private native String GetItemCategory(long handle);
    /**
	* 
	* Getter Method for the Property ItemCategory
	* ItemCategory: Item category
	* Category for this item.
	* 
	* Property Name: Item Category  
	* Property Identifier: kBuddyItem_Category  
	* 
	* Remarks Must be set to be published.
	*/
	public String getItemCategory() throws AccException{
		return GetItemCategory(this.handle);
	}
    
    private native void SetItemCategory(long handle, String value);
	/**
	* 
	* Setter Method for the Property ItemCategory
	* ItemCategory: Item category
	* Category for this item.
	* 
	* Property Name: Item Category  
	* Property Identifier: kBuddyItem_Category  
	* 
	* Remarks Must be set to be published.
	*/
	public void setItemCategory(String itemCategory) throws AccException{
		SetItemCategory(this.handle, itemCategory);
	}

}
