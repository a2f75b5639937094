package com.garrobex.acc;

/**
 * Wrapper for a native BART item. Each property getter calls straight into native code.
 */
public class AccBartItem  extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccBartItem(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccBartItem(long handle, boolean handleMemory)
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
	
	private native int RequestProperty(long handle, int property);
	public int requestProperty(AccBartItemProp property) throws AccException
	{
		int retVal = 0;
		long propertyLong = 0;
		// A null property is sent as id 0, which is BartItemType.
		if(property != null)
			propertyLong = property.value();
		retVal = RequestProperty(handle, (int)propertyLong);
		
		return retVal;
	}
	private native int GetBartItemType(long handle);
	public AccBartItemType getBartItemType() throws AccException
	{
		AccBartItemType retVal = null;
		int retValLong = 0;
		retValLong = GetBartItemType(handle);
		// Type ids with no matching constant come back as UNKNOWNVALUE holding the raw id.
		retVal = AccBartItemType.intToEnum(retValLong);
		
		return retVal;
	}
	private native boolean GetOfficial(long handle);
	public boolean getOfficial() throws AccException
	{
		boolean retVal = false;
		retVal = GetOfficial(handle);
		
		return retVal;
	}
	private native String GetId(long handle);
	public String getId() throws AccException
	{
		String retVal = null;
		retVal = GetId(handle);
		
		return retVal;
	}
	private native String GetIdHex(long handle);
	public String getIdHex() throws AccException
	{
		String retVal = null;
		retVal = GetIdHex(handle);
		
		return retVal;
	}
	private native String GetMimeType(long handle);
	public String getMimeType() throws AccException
	{
		String retVal = null;
		retVal = GetMimeType(handle);
		
		return retVal;
	}
	private native byte[] GetData(long handle);
	public byte[] getData() throws AccException
	{
		byte[] retVal = null;
		retVal = GetData(handle);
		
		return retVal;
	}
	private native long GetDataObject(long handle);
	public AccVariant getDataObject() throws AccException
	{
		AccVariant retVal = null;
		// The variant wrapper owns its native object, so each call returns a separate wrapper that
		// must not be shared as the item's own data.
		retVal = new AccVariant(GetDataObject(handle), true);
		
		return retVal;
	}
	private native void SetDataObject(long handle, AccVariant value);
	public void setDataObject(AccVariant value) throws AccException
	{
		SetDataObject(handle, value);
	}
	private native long GetDataStream(long handle);
	public AccStream getDataStream() throws AccException
	{
		AccStream retVal = null;
		// The stream wrapper owns its handle and destroys it on finalization.
		retVal = new AccStream(GetDataStream(handle), true);
		
		return retVal;
	}
	private native String GetBartUrl(long handle);
	public String getBartUrl() throws AccException
	{
		String retVal = null;
		retVal = GetBartUrl(handle);
		
		return retVal;
	}
	private native String GetName(long handle);
	public String getName() throws AccException
	{
		String retVal = null;
		retVal = GetName(handle);
		
		return retVal;
	}
}
