/*
 * Looks up a cached item by user name and item type through the native cache manager. The returned
 * AccBartItem owns its native object, so that object is destroyed when the wrapper is finalized.
 */
package com.garrobex.acc;

public class AccBartCacheManager extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccBartCacheManager(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccBartCacheManager(long handle, boolean handleMemory)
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
	
	private native long GetItemByUserName(long handle, int type, String name);
	public AccBartItem getItemByUserName(AccBartItemType type, String name) throws AccException
	{
		// A null type is sent as 0, which is also the number SmallIcon carries.
		int typeVal = 0;
		if(type != null)
			typeVal = type.value();
		return new AccBartItem(GetItemByUserName(handle, typeVal, name), true);
	}
}
