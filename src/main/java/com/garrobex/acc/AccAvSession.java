/*
 * Binds a native session handle to the session message queue; with handleMemory true, finalization
 * calls Destroy on that handle, and otherwise the native side keeps ownership.
 */
package com.garrobex.acc;

/**
 * An audio/video session.
 */
public class AccAvSession extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccAvSession(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccAvSession(long handle, boolean handleMemory)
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
