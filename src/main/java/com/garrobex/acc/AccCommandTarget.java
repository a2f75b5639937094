package com.garrobex.acc;

/**
 * Wraps a native target whose commands are chosen by an int id passed with each call.
 */
public class AccCommandTarget extends AccBase
{
	protected AccCommandTarget(long handle)
	{
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccCommandTarget(long handle, boolean handleMemory)
	{
		this(handle);
		this.handleMemory = handleMemory;
	}
	
	static
	{
		System.loadLibrary("accjwrap");
	}

	private native void Destroy(long handle);
	protected void finalize() 
	{
		if (this.handleMemory)
			Destroy(this.handle); 
	}


	private native boolean QueryStatus(long handle, int arg1, long arg2);
	public boolean queryStatus(int arg1, AccVariant arg2)
		throws AccException
	{
		long h = 0;
		// A null variant is replaced by an empty one so the native side never gets handle 0.
		if(arg2 == null)
			arg2 = new AccVariant();
		h = arg2.handle;
		return QueryStatus(this.handle, arg1, h);
	}
	
	private native void Exec(long handle, int arg1, long arg2);
	public void exec(int arg1, AccVariant arg2)
		throws AccException
	{
		long h = 0;
		if(arg2 == null)
			arg2 = new AccVariant();
		h = arg2.handle;
		Exec(this.handle, arg1, h);
	}
	

}
