package com.garrobex.acc;

public class AccCommandTargetProxy extends AccBase {
	/**
     * Load the native library.
     */
    static {
        System.loadLibrary("accjwrap");
    }

    protected AccCommandTargetProxy(long nativeHandle) {
    	this.handle = nativeHandle;
    	this.msgQueue = AccSession.getMsgQueue();
    }
    
    protected AccCommandTargetProxy(long nativeHandle, boolean isOwn) {
    	this(nativeHandle);
    	this.handleMemory = isOwn;
	}
    
    private native void Destroy(long handle);

	protected void finalize() {
    	if (this.handleMemory)
    		Destroy(this.handle);
    }
	/**
	 * The QueryStatus method queries for the status of a specific user interface component identified by ID.<br />
    *<br />
    *Note  	Usually used to provide status information for user interface components. User interface components such as menu items and buttons can be rendered as enabled or disabled based on such information.
	 */
	private native boolean QueryStatus(long handle, long session, long pluginInfo, int target, long objects);
	/**
	 * Null session and null pluginInfo are sent as handle 0. A null objects is replaced with an
	 * empty variant, so native code always gets a variant handle.
	 */
	public boolean queryStatus(AccSession session, AccPluginInfo pluginInfo, int target, AccVariant objects) throws AccException {
		long handleSession = 0;
		long handlePluginInfo = 0;
		long handleVariant = 0;
		if (session != null) handleSession = session.handle;
		if (pluginInfo != null) handlePluginInfo = pluginInfo.handle;
		// The empty variant made here lives only for this call and is freed by its own finalizer.
		if (objects == null) objects = new AccVariant();
		handleVariant = objects.handle;
		
		return QueryStatus(this.handle, handleSession, handlePluginInfo, target, handleVariant);
	}
	
	/**
	 * The Exec method executes the user interface component.<br />
    *Note  	Used to activate the command(s) associated with user interface components.
	 */

	private native void Exec(long handle, long session, long pluginInfo, int target, long objects);
	/**
	 * Null arguments are handled the same way as in queryStatus: 0 for session and plugin, and an
	 * empty variant for objects.
	 */
	public void exec(AccSession session, AccPluginInfo pluginInfo, int target, AccVariant objects) throws AccException {
		long handleSession = 0;
		long handlePluginInfo = 0;
		long handleVariant = 0;
		if (session != null) handleSession = session.handle;
		if (pluginInfo != null) handlePluginInfo = pluginInfo.handle;
		if (objects == null) objects = new AccVariant();
		handleVariant = objects.handle;
		
		Exec(this.handle, handleSession, handlePluginInfo, target, handleVariant);
	}
}
