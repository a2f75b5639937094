/*
 * Wraps a native emoticon with read-only accessors for its text, description, image data and
 * BartUrl. getData wraps the returned handle in an owned AccVariant and extracts its bytes, while
 * getDataStream returns an owned AccStream.
 */
package com.garrobex.acc;

public class AccEmoticon extends AccBase
{
	protected AccEmoticon(long handle)
	{
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccEmoticon(long handle, boolean handleMemory)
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


	private native long GetData(long handle);
	public byte[] getData()
		throws AccException
	{
		// The temporary AccVariant is created with ownership, so the native value is released when
		// that wrapper is finalized.
		return new AccVariant(GetData(this.handle), true).getBytes();
	}
	

	private native String GetText(long handle);
	public String getText()
		throws AccException
	{
		return GetText(this.handle);
	}
	

	private native String GetDescription(long handle);
	public String getDescription()
		throws AccException
	{
		return GetDescription(this.handle);
	}
	

	private native long GetDataStream(long handle);
	public AccStream getDataStream()
		throws AccException
	{
		return new AccStream(GetDataStream(this.handle), true);
	}
	

	private native String GetBartUrl(long handle);
	public String getBartUrl()
		throws AccException
	{
		return GetBartUrl(this.handle);
	}
	

}
