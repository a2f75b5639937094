/*
 * Extends the secondary-session wrapper with native custom-session calls: sending data to a
 * recipient, opening a named stream, reading the UUID, and getting or setting the mode, which is
 * converted to and from AccCustomSessionMode.
 */
package com.garrobex.acc;

public class AccCustomSession extends AccSecondarySession
{
	protected AccCustomSession(long handle)
	{
		// The superclass constructor receives the handle first; the fields are then set here as in
		// the other wrappers.
		super(handle);
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccCustomSession(long handle, boolean handleMemory)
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


	private native void SendData(long handle, String recipient, int flags, long im);
	public void sendData(String recipient, int flags, AccIm im)
		throws AccException
	{
		long h = 0;
		// Unlike the AccVariant arguments elsewhere, a null im is sent as handle 0 instead of
		// being replaced by a new object.
		if(im == null)
			h = 0;
		else
			h = im.handle;
		SendData(this.handle, recipient, flags, h);
	}
	

	private native long GetStream(long handle, String name, int index);
	public AccStream getStream(String name, int index)
		throws AccException
	{
		// The returned stream owns its handle, so its finalizer releases it.
		return new AccStream(GetStream(this.handle, name, index), true);
	}
	

	private native String GetUuid(long handle);
	public String getUuid()
		throws AccException
	{
		return GetUuid(this.handle);
	}
	

	private native int GetMode(long handle);
	public AccCustomSessionMode getMode()
		throws AccException
	{
		// An id not among the mode constants comes back as UNKNOWNVALUE holding that id.
		return AccCustomSessionMode.intToEnum(GetMode(this.handle));
	}
	
	private native void SetMode(long handle, int val);
	public void setMode(AccCustomSessionMode val)
		throws AccException
	{
		// A null val throws NullPointerException here before any native call.
		SetMode(this.handle, val.value());
	}
	

}
