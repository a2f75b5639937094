/*
 * Holds the handle of a native alert and the session message queue; finalization destroys the
 * native alert only when the wrapper was created with handleMemory true.
 */
package com.garrobex.acc;

/**
 * An alert received by a session.
 */
public class AccAlert extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccAlert(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccAlert(long handle, boolean handleMemory)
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
