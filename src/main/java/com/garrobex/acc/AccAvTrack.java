/*
 * Wraps a native track object that is reached through a numeric handle. Each public accessor
 * passes that handle to a matching private native method, so the name, link and image references
 * are read and written on the native side. The handle and the session message queue are set at
 * construction and used by every call. The native object is destroyed at finalization only when
 * the two-argument constructor was given true for handleMemory.
 */
package com.garrobex.acc;

public class AccAvTrack  extends AccBase
{
	/**
	 * The library must be loaded before any of the native methods below can be called.
	 */
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccAvTrack(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccAvTrack(long handle, boolean handleMemory)
	{
		this(handle);
		this.handleMemory = handleMemory;
	}
	
	private native void Destroy(long handle);
	@Override
	protected void finalize()
	{
		if(handleMemory)
		{
			Destroy(handle);
		}
	}
	
	private native String GetName(long handle);
	public String getName() throws AccException
	{
		return GetName(handle);
	}
	private native void SetName(long handle, String value);
	public void setName(String value) throws AccException
	{
		SetName(handle, value);
	}
	private native String GetLink(long handle);
	public String getLink() throws AccException
	{
		return GetLink(handle);
	}
	private native void SetLink(long handle, String value);
	public void setLink(String value) throws AccException
	{
		SetLink(handle, value);
	}
	private native AccImageReference[] GetImageReferences(long handle);
	public AccImageReference[] getImageReferences() throws AccException
	{
		return GetImageReferences(handle);
	}
	private native void SetImageReferences(long handle, AccImageReference[] value);
	public void setImageReferences(AccImageReference[] value) throws AccException
	{
		SetImageReferences(handle, value);
	}
}
