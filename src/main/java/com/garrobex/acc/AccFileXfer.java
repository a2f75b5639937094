/*
 * Exposes a native file transfer's size, progress, local path and name through accjwrap getters
 * keyed by its handle; owning wrappers destroy the native object when finalized.
 */
package com.garrobex.acc;

public class AccFileXfer extends AccBase {
	static {
		System.loadLibrary("accjwrap");
	};
	
	protected AccFileXfer(long objPtr)
	{
		this.handle = objPtr;
		this.msgQueue = AccSession.getMsgQueue();
	}
	
	protected AccFileXfer(long objPtr, boolean isOwner)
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
	
	private native long GetBytes(long handle);
	public long getBytes()  throws AccException
	{
		return GetBytes(this.handle);
	}
	
	private native long GetBytesXferred(long handle);
	/**
	 * Together with getBytes this gives progress: 512 transferred of 2048 is 25 percent.
	 */
	public long getBytesXferred()  throws AccException
	{
		return GetBytesXferred(this.handle);
	}
	
	private native String GetLocalPath(long handle);
	public String getLocalPath()  throws AccException
	{
		return GetLocalPath(this.handle);
	}
	
	private native String GetName(long handle);
	public String getName()  throws AccException
	{
		return GetName(this.handle);
	}
}
