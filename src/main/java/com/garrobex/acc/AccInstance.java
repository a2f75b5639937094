/*
 * Pairs a native instance handle with the session message queue; finalization releases the native
 * object only if the wrapper was given handleMemory true.
 */
package com.garrobex.acc;

/**
 * Another signed-on instance of the session's identity.
 */
public class AccInstance extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccInstance(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccInstance(long handle, boolean handleMemory)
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
