package com.garrobex.acc;

/**
 * Base of the secondary sessions: IM, custom, file transfer, file sharing and share buddies sessions.
 */
public class AccSecondarySession extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccSecondarySession(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccSecondarySession(long handle, boolean handleMemory)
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
			// Secondary session wrappers free their native object here only when they own it;
			// borrowed handles are left alone.
			Destroy(handle);
		}
	}
}
