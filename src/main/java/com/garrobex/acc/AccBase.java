/*
 * Base of every wrapper. It holds the native handle, the message queue handle and the flag that
 * says whether the wrapper must destroy its native object. Two wrappers compare equal when their
 * handles match.
 */
package com.garrobex.acc;

public class AccBase
{
	public AccBase()
	{
	}

	protected long getHandle()
	{
		return this.handle;
	}
	
	public boolean compareHandle(AccBase o)
	{
		return this.handle == o.handle;
	}
	
	public boolean equals(AccBase o)
	{
		return this.handle == o.handle;
	}
	
	protected long msgQueue;
	protected long handle;
	protected boolean handleMemory = false;
}
