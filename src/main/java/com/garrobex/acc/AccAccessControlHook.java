/*
 * Wraps a native object of the accjwrap library by its handle and records the session message
 * queue; only when built with handleMemory true does finalization destroy the native object.
 */
package com.garrobex.acc;

/**
 * Controls access to a file sharing session.
 */
public class AccAccessControlHook extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccAccessControlHook(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccAccessControlHook(long handle, boolean handleMemory)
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
