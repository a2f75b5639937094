/*
 * Keeps the handle of a native upgrade description with the session message queue; finalization
 * destroys the native object only when handleMemory was set true.
 */
package com.garrobex.acc;

/**
 * Describes an available client upgrade.
 */
public class AccUpgradeInfo extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccUpgradeInfo(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccUpgradeInfo(long handle, boolean handleMemory)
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
