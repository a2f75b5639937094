/*
 * Keeps a native manager handle together with the session message queue; when handleMemory is true
 * the native object is destroyed at finalization, otherwise the handle is left untouched.
 */
package com.garrobex.acc;

/**
 * The audio/video manager of a session.
 */
public class AccAvManager extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccAvManager(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccAvManager(long handle, boolean handleMemory)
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
