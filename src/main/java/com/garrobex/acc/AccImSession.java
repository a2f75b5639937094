/*
 * Stores a native session handle and the session message queue; only a wrapper created with
 * handleMemory true destroys its native object when finalized.
 */
package com.garrobex.acc;

/**
 * An IM or chat session.
 */
public class AccImSession extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccImSession(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccImSession(long handle, boolean handleMemory)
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
