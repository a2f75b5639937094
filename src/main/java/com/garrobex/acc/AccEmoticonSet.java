/*
 * Wraps a native set of emoticons that can be counted and looked up by index or by text, along
 * with its BartId, description and palette icon. Each lookup wraps the returned handle in a new
 * AccEmoticon that owns it, so repeated lookups give separate Java objects, each with a finalizer
 * releasing the handle it was given.
 */
package com.garrobex.acc;

public class AccEmoticonSet extends AccBase
{
	protected AccEmoticonSet(long handle)
	{
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccEmoticonSet(long handle, boolean handleMemory)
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


	private native int GetCount(long handle);
	public int getCount()
		throws AccException
	{
		return GetCount(this.handle);
	}
	

	private native long GetEmoticonByIndex(long handle, int index);
	public AccEmoticon getEmoticonByIndex(int index)
		throws AccException
	{
		// The index range is not checked in Java; an out-of-range index is left to the native
		// call.
		return new AccEmoticon(GetEmoticonByIndex(this.handle, index), true);
	}
	

	private native long GetEmoticonByText(long handle, String text);
	public AccEmoticon getEmoticonByText(String text)
		throws AccException
	{
		return new AccEmoticon(GetEmoticonByText(this.handle, text), true);
	}
	

	private native String GetBartId(long handle);
	public String getBartId()
		throws AccException
	{
		return GetBartId(this.handle);
	}
	

	private native String GetDescription(long handle);
	public String getDescription()
		throws AccException
	{
		return GetDescription(this.handle);
	}
	

	private native byte[] GetPaletteIconData(long handle);
	/**
	 * Unlike AccEmoticon.getData, the palette icon bytes come straight from the native method as
	 * an array, with no AccVariant in between.
	 */
	public byte[] getPaletteIconData()
		throws AccException
	{
		return GetPaletteIconData(this.handle);
	}
	
	private native long GetPaletteIconDataStream(long handle);
	public AccStream getPaletteIconDataStream()
		throws AccException
	{
		// The stream owns its handle and releases it when finalized.
		return new AccStream(GetPaletteIconDataStream(this.handle), true);
	}
	

}
