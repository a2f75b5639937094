/*
 * Wraps a native item object through its handle. Getters pass the handle to private native methods
 * and convert the results: the item type becomes an enum, and the data object and stream become
 * new owning wrappers. requestProperty sends a property number chosen from AccBartItemProp.
 */
package com.garrobex.acc;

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
		// A null property is sent as 0, the same number as BartItemType.
		int propertyVal = 0;
		if(property != null)
			propertyVal = property.value();
		return RequestProperty(handle, propertyVal);
	}
	private native int GetBartItemType(long handle);
	public AccBartItemType getBartItemType() throws AccException
	{
		// intToEnum turns a number that matches no constant into UNKNOWNVALUE, with the raw number
		// still readable through value().
		return AccBartItemType.intToEnum(GetBartItemType(handle));
	}
	private native boolean GetOfficial(long handle);
	public boolean getOfficial() throws AccException
	{
		return GetOfficial(handle);
	}
	private native String GetId(long handle);
	public String getId() throws AccException
	{
		return GetId(handle);
	}
	private native String GetIdHex(long handle);
	public String getIdHex() throws AccException
	{
		return GetIdHex(handle);
	}
	private native String GetMimeType(long handle);
	public String getMimeType() throws AccException
	{
		return GetMimeType(handle);
	}
	private native byte[] GetData(long handle);
	public byte[] getData() throws AccException
	{
		return GetData(handle);
	}
	private native long GetDataObject(long handle);
	public AccVariant getDataObject() throws AccException
	{
		// Ownership is passed to the new wrapper, so its finalizer destroys the native data
		// object.
		return new AccVariant(GetDataObject(handle), true);
	}
	private native void SetDataObject(long handle, AccVariant value);
	public void setDataObject(AccVariant value) throws AccException
	{
		SetDataObject(handle, value);
	}
	private native long GetDataStream(long handle);
	public AccStream getDataStream() throws AccException
	{
		// Like the data object, the stream wrapper owns its native stream and destroys it when
		// finalized.
		return new AccStream(GetDataStream(handle), true);
	}
	private native String GetBartUrl(long handle);
	public String getBartUrl() throws AccException
	{
		return GetBartUrl(handle);
	}
	private native String GetName(long handle);
	public String getName() throws AccException
	{
		return GetName(handle);
	}
}
