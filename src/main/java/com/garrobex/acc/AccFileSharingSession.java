/*
 * Wraps a native file-sharing secondary session, forwarding getters and control calls to accjwrap
 * and wrapping returned item and transfer-session handles as owning objects. The access-control
 * hook is passed by its native handle.
 */
package com.garrobex.acc;

public class AccFileSharingSession extends AccSecondarySession{
	static {
		System.loadLibrary("accjwrap");
	};
	
	protected AccFileSharingSession(long objPtr)
	{
		super(objPtr);
		// Assigned again after super(objPtr), which receives the same pointer, so the handle and
		// queue are set here whatever the superclass does.
		this.handle = objPtr;
		this.msgQueue = AccSession.getMsgQueue();
	}
	
	protected AccFileSharingSession(long objPtr, boolean isOwner)
	{
		this(objPtr);
		this.handleMemory = isOwner;
	}
	
	private native void Destroy(long handle);
	
	@Override
	protected void finalize()
	{
		if(this.handleMemory)
			Destroy(this.handle);
	}
	
	private native long GetItemByIndex(long handle, int index);
	public AccFileSharingItem getItemByIndex(int index) throws AccException
	{
		// Each call builds a new owning wrapper, so two calls for the same index yield two
		// separate objects.
		return new AccFileSharingItem(GetItemByIndex(this.handle, index), true);
	}
	
	private native void StopRecv(long handle);
	public void stopRecv() throws AccException
	{
		StopRecv(this.handle);	
	}

	private native boolean GetCanStop(long handle);
	public boolean getCanStop() throws AccException
	{
		return GetCanStop(this.handle);	
	}

	private native long GetFileXferSession(long handle);
	public AccFileXferSession getFileXferSession() throws AccException
	{
		return new AccFileXferSession(GetFileXferSession(this.handle), true);
	}
	
	private native int GetTopLevelListingCount(long handle);
	public int getTopLevelListingCount() throws AccException
	{
		return GetTopLevelListingCount(this.handle);	
	}

	private native long GetXferringFileSharingItem(long handle);
	public AccFileSharingItem getXferringFileSharingItem() throws AccException
	{
		return new AccFileSharingItem(GetXferringFileSharingItem(this.handle), true);
	}
	
	private native void SetAccessControlHook(long handle, long hookHandle);
	public void setAccessControlHook(AccAccessControlHook hook) throws AccException
	{
		// A null hook is sent as handle 0; otherwise the hook's own native handle is passed.
		long tmpHook = 0;
		
		if(hook != null)
			tmpHook = hook.handle;
		
		SetAccessControlHook(this.handle, tmpHook);	
	}
}
