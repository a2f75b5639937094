/*
 * Wraps a native plugin description by handle with the session message queue; finalization
 * destroys it only for wrappers created with handleMemory true.
 */
package com.garrobex.acc;

/**
 * Describes an installed plugin.
 */
public class AccPluginInfo extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccPluginInfo(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccPluginInfo(long handle, boolean handleMemory)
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
