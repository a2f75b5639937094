/*
 * Wraps a native command target through which a command is addressed by its integer id:
 * queryStatus and exec pass the stored handle, the id and an AccVariant's handle to native
 * methods, and finalize releases the native object only if this wrapper owns it.
 */
package com.garrobex.acc;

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


	private native boolean QueryStatus(long handle, int command, long objects);
	public boolean queryStatus(int command, AccVariant objects)
		throws AccException
	{
		// A null variant becomes a new AccVariant, so the native side always receives a variant
		// handle alongside the command id.
		long h = 0;
		if(objects == null)
			objects = new AccVariant();
		h = objects.handle;
		return QueryStatus(this.handle, command, h);
	}
	
	private native void Exec(long handle, int command, long objects);
	public void exec(int command, AccVariant objects)
		throws AccException
	{
		long h = 0;
		if(objects == null)
			objects = new AccVariant();
		h = objects.handle;
		Exec(this.handle, command, h);
	}
	

}
