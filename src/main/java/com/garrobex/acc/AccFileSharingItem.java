/*
 * Wraps a native file-sharing item, identified by a long handle, and forwards each getter and
 * request to a matching native method in the accjwrap library. Child, parent and session lookups
 * wrap the returned handle in a new owning object, so that object's finalizer destroys the native
 * object. Listing and transfer requests return an int request id, which the AccEvents file-sharing
 * callbacks carry back.
 */
package com.garrobex.acc;

import java.util.Date;

public class AccFileSharingItem extends AccBase{
	static {
		// Runs once when the class is initialized, so the native methods below are bound before
		// any call.
		System.loadLibrary("accjwrap");
	};
	
	protected AccFileSharingItem(long objPtr)
	{
		this.handle = objPtr;
		// Every wrapper takes the message queue from AccSession's static getMsgQueue when it is
		// built.
		this.msgQueue = AccSession.getMsgQueue();
	}
	
	protected AccFileSharingItem(long objPtr, boolean isOwner)
	{
		this(objPtr);
		// finalize reads this flag, and only owners destroy the native object. The one-argument
		// constructor does not set it.
		this.handleMemory = isOwner;
	}
	
	private native void Destroy(long handle);
	
	@Override
	protected void finalize()
	{
		if(this.handleMemory)
		{
			Destroy(this.handle);
		}
	}

	
	/**
	 * The returned id is the one later passed to OnFileSharingRequestListingResult.
	 */
	private native int RequestListing(long handle);
	public int requestListing() throws AccException
	{
		return RequestListing(this.handle);	
	}
	
	private native long GetItemByIndex(long handle, int index);
	public AccFileSharingItem getItemByIndex(int index) throws AccException
	{
		// The child handle is wrapped as an owner, so its native object is destroyed when this new
		// wrapper is finalized.
		return new AccFileSharingItem(GetItemByIndex(this.handle, index), true);
	}

	private native int RequestXfer(long handle);
	public int requestXfer() throws AccException
	{
		return RequestXfer(this.handle);	
	}
	
	private native boolean GetIsDirectory(long handle);
	public boolean getIsDirectory() throws AccException
	{
		return GetIsDirectory(this.handle);	
	}
	
	private native int GetListingCount(long handle);
	public int getListingCount() throws AccException
	{
		return GetListingCount(this.handle);	
	}
	
	private native String GetLocalPath(long handle);
	public String getLocalPath() throws AccException
	{
		return GetLocalPath(this.handle);	
	}
	
	private native void SetLocalPath(long handle, String localPath);
	public void setLocalPath(String localPath) throws AccException
	{
		SetLocalPath(this.handle, localPath);
	}
	
	private native long GetParentItem(long handle);
	public AccFileSharingItem getParentItem() throws AccException
	{
		return new AccFileSharingItem(GetParentItem(this.handle), true);
	}
	
	private native String GetRemoteName(long handle);
	public String getRemoteName() throws AccException
	{
		return GetRemoteName(this.handle);
	}
	
	private native String GetRemotePath(long handle);
	public String getRemotePath() throws AccException
	{
		return GetRemotePath(this.handle);
	}
	
	private native long GetFileBytes(long handle);
	public long getFileBytes() throws AccException
	{
		return GetFileBytes(this.handle);
	}

	private native int GetFileMacCreator(long handle);
	public int getFileMacCreator() throws AccException
	{
		return GetFileMacCreator(this.handle);
	}

	private native int GetFileMacFlags(long handle);
	public int getFileMacFlags() throws AccException
	{
		return GetFileMacFlags(this.handle);
	}
	
	private native int GetFileMacType(long handle);
	public int getFileMacType() throws AccException
	{
		return GetFileMacType(this.handle);
	}
	
	private native long GetFileTimeCreated(long handle);
	public Date getFileTimeCreated() throws AccException
	{
		// The native long goes straight into Date, which reads it as milliseconds since the epoch.
		return new Date(GetFileTimeCreated(this.handle));
	}
	
	private native long GetFileTimeModified(long handle);
	public Date getFileTimeModified() throws AccException
	{
		return new Date(GetFileTimeModified(this.handle));
	}
	
	private native long GetFileSharingSession(long handle);
	public AccFileSharingSession getFileSharingSession() throws AccException
	{
		// Wrapped as an owner, like the item lookups.
		return new AccFileSharingSession(GetFileSharingSession(this.handle), true);
	}
}
