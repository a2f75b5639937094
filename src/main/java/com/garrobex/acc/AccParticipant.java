/*
 * Carries a native participant handle and the session message queue; with handleMemory true the
 * native participant is destroyed at finalization, otherwise it is not.
 */
package com.garrobex.acc;

/**
 * A participant of a secondary session.
 */
public class AccParticipant extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccParticipant(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccParticipant(long handle, boolean handleMemory)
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
