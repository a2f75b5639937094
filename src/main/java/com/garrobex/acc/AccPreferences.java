/*
 * Holds a native preferences handle and the session message queue; when handleMemory is true the
 * native object is destroyed at finalization, otherwise the handle is only dropped.
 */
package com.garrobex.acc;

/**
 * The client preferences of a session.
 */
public class AccPreferences extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccPreferences(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccPreferences(long handle, boolean handleMemory)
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
}
