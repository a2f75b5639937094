/*
 * Wraps a native directory entry holding name parts and postal address fields; each field has a
 * getter and setter that hand the stored handle and value to a private native method.
 * getMaxPropertyLen converts an AccDirEntryProp to its integer id and returns whatever the native
 * call yields for it. The class loads the native library at initialization, keeps the message
 * queue from AccSession, and destroys the native object on finalization only when it owns the
 * handle.
 */
package com.garrobex.acc;

public class AccDirEntry extends AccBase
{
	/**
	 * Sets the handle and the message queue but not the ownership flag.
	 */
	protected AccDirEntry(long handle)
	{
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	/**
	 * With true, finalize will destroy the native entry.
	 */
	protected AccDirEntry(long handle, boolean handleMemory)
	{
		this(handle);
		this.handleMemory = handleMemory;
	}
	
	/**
	 * Loads accjwrap when the class is initialized so the natives can link.
	 */
	static
	{
		System.loadLibrary("accjwrap");
	}

	private native void Destroy(long handle);
	/**
	 * A borrowed handle is never destroyed here.
	 */
	protected void finalize() 
	{
		if (this.handleMemory)
			Destroy(this.handle); 
	}


	private native int GetMaxPropertyLen(long handle, int property);
	public int getMaxPropertyLen(AccDirEntryProp property)
		throws AccException
	{
		// A null property sends 0, which no AccDirEntryProp constant uses; otherwise the
		// constant's id is sent, for example City as 8 and UserName as 9.
		int propertyVal = 0;
		if(property != null)
			propertyVal = property.value();
		return GetMaxPropertyLen(this.handle, propertyVal);
	}
	

	/**
	 * The name accessors pass strings through unchanged; any check on length or null is left to
	 * the native call.
	 */
	private native String GetUserName(long handle);
	public String getUserName()
		throws AccException
	{
		return GetUserName(this.handle);
	}
	
	private native void SetUserName(long handle, String val);
	public void setUserName(String val)
		throws AccException
	{
		SetUserName(this.handle, val);
	}
	

	private native String GetFirstName(long handle);
	public String getFirstName()
		throws AccException
	{
		return GetFirstName(this.handle);
	}
	
	private native void SetFirstName(long handle, String val);
	public void setFirstName(String val)
		throws AccException
	{
		SetFirstName(this.handle, val);
	}
	

	private native String GetLastName(long handle);
	public String getLastName()
		throws AccException
	{
		return GetLastName(this.handle);
	}
	
	private native void SetLastName(long handle, String val);
	public void setLastName(String val)
		throws AccException
	{
		SetLastName(this.handle, val);
	}
	

	private native String GetMiddleName(long handle);
	public String getMiddleName()
		throws AccException
	{
		return GetMiddleName(this.handle);
	}
	
	private native void SetMiddleName(long handle, String val);
	public void setMiddleName(String val)
		throws AccException
	{
		SetMiddleName(this.handle, val);
	}
	

	private native String GetMaidenName(long handle);
	public String getMaidenName()
		throws AccException
	{
		return GetMaidenName(this.handle);
	}
	
	private native void SetMaidenName(long handle, String val);
	public void setMaidenName(String val)
		throws AccException
	{
		SetMaidenName(this.handle, val);
	}
	

	private native String GetNickName(long handle);
	public String getNickName()
		throws AccException
	{
		return GetNickName(this.handle);
	}
	
	private native void SetNickName(long handle, String val);
	public void setNickName(String val)
		throws AccException
	{
		SetNickName(this.handle, val);
	}
	

	/**
	 * Address fields follow the same pattern, with street address, city, state, zip code and
	 * country each having their own native pair.
	 */
	private native String GetStreetAddress(long handle);
	public String getStreetAddress()
		throws AccException
	{
		return GetStreetAddress(this.handle);
	}
	
	private native void SetStreetAddress(long handle, String val);
	public void setStreetAddress(String val)
		throws AccException
	{
		SetStreetAddress(this.handle, val);
	}
	

	private native String GetCity(long handle);
	public String getCity()
		throws AccException
	{
		return GetCity(this.handle);
	}
	
	private native void SetCity(long handle, String val);
	public void setCity(String val)
		throws AccException
	{
		SetCity(this.handle, val);
	}
	

	private native String GetState(long handle);
	public String getState()
		throws AccException
	{
		return GetState(this.handle);
	}
	
	private native void SetState(long handle, String val);
	public void setState(String val)
		throws AccException
	{
		SetState(this.handle, val);
	}
	

	private native String GetZipCode(long handle);
	public String getZipCode()
		throws AccException
	{
		return GetZipCode(this.handle);
	}
	
	private native void SetZipCode(long handle, String val);
	public void setZipCode(String val)
		throws AccException
	{
		SetZipCode(this.handle, val);
	}
	

	private native String GetCountry(long handle);
	public String getCountry()
		throws AccException
	{
		return GetCountry(this.handle);
	}
	
	private native void SetCountry(long handle, String val);
	public void setCountry(String val)
		throws AccException
	{
		SetCountry(this.handle, val);
	}
	

}
