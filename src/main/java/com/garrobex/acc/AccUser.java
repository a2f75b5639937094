package com.garrobex.acc;

/**
 * A user known to a session: a buddy, a participant's identity or a lookup result.
 */
public class AccUser extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccUser(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccUser(long handle, boolean handleMemory)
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
			// A user wrapper built without ownership leaves the native object to whoever holds it.
			Destroy(handle);
		}
	}
}
