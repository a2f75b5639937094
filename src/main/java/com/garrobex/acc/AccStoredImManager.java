/*
 * Binds a native manager handle to the session message queue; only a wrapper created with
 * handleMemory true calls Destroy on its handle when finalized.
 */
package com.garrobex.acc;

/**
 * The stored IM manager of a session.
 */
public class AccStoredImManager extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccStoredImManager(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccStoredImManager(long handle, boolean handleMemory)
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
