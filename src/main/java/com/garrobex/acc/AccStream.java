package com.garrobex.acc;

/**
 * A native data stream, such as the data of a BART item or a named stream of an IM.
 */
public class AccStream extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccStream(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccStream(long handle, boolean handleMemory)
	{
		this(handle);
		this.handleMemory = handleMemory;
	}
	
	/**
	 * Destroy is declared per class because a native method binds to its declaring class.
	 */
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
