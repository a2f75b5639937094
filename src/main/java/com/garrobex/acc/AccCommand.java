/*
 * Wraps a native command object: its id, text, small icon URL, flags and parent id are exposed as
 * accessors that pass the stored handle to private native methods, while queryStatus and exec
 * forward an AccVariant argument to the native side. The native library is loaded in the static
 * block at class initialization, and the native object is released on finalization only when this
 * wrapper owns it.
 */
package com.garrobex.acc;

public class AccCommand extends AccBase
{
	/**
	 * Keeps the native handle and the message queue obtained from AccSession.
	 */
	protected AccCommand(long handle)
	{
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	/**
	 * True marks the handle as owned, so finalize destroys it.
	 */
	protected AccCommand(long handle, boolean handleMemory)
	{
		this(handle);
		this.handleMemory = handleMemory;
	}
	
	static
	{
		System.loadLibrary("accjwrap");
	}

	private native void Destroy(long handle);
	protected void finalize() 
	{
		if (this.handleMemory)
			Destroy(this.handle); 
	}


	private native int GetId(long handle);
	public int getId()
		throws AccException
	{
		return GetId(this.handle);
	}
	

	private native boolean QueryStatus(long handle, long objects);
	public boolean queryStatus(AccVariant objects)
		throws AccException
	{
		// A null argument is replaced by a newly constructed AccVariant, so the native call always
		// gets that variant's handle; the initial 0 is always overwritten.
		long h = 0;
		if(objects == null)
			objects = new AccVariant();
		h = objects.handle;
		return QueryStatus(this.handle, h);
	}
	
	private native void Exec(long handle, long objects);
	public void exec(AccVariant objects)
		throws AccException
	{
		// Same null handling as queryStatus before the command is run with the variant's handle.
		long h = 0;
		if(objects == null)
			objects = new AccVariant();
		h = objects.handle;
		Exec(this.handle, h);
	}
	

	private native String GetText(long handle);
	public String getText()
		throws AccException
	{
		return GetText(this.handle);
	}
	
	private native void SetText(long handle, String val);
	public void setText(String val)
		throws AccException
	{
		SetText(this.handle, val);
	}
	

	private native String GetSmallIconUrl(long handle);
	public String getSmallIconUrl()
		throws AccException
	{
		return GetSmallIconUrl(this.handle);
	}
	
	private native void SetSmallIconUrl(long handle, String val);
	public void setSmallIconUrl(String val)
		throws AccException
	{
		SetSmallIconUrl(this.handle, val);
	}
	

	private native int GetFlags(long handle);
	/**
	 * The flags are returned as a raw int, not mapped through an enum.
	 */
	public int getFlags()
		throws AccException
	{
		return GetFlags(this.handle);
	}
	
	private native void SetFlags(long handle, int val);
	public void setFlags(int val)
		throws AccException
	{
		SetFlags(this.handle, val);
	}
	

	private native int GetParentId(long handle);
	public int getParentId()
		throws AccException
	{
		return GetParentId(this.handle);
	}
	
	private native void SetParentId(long handle, int val);
	public void setParentId(int val)
		throws AccException
	{
		SetParentId(this.handle, val);
	}
	

}
