/*
 * Wraps a native client-information object, reached through the handle this class stores, so that
 * its description, distribution channel, four version numbers, language and country can be read
 * and written. Each public accessor passes the stored handle to a matching private native method
 * and returns or forwards the value unchanged, with no checking or caching on the Java side. The
 * native library must be loaded before any accessor runs, and the static block does this when the
 * class is initialized.
 */
package com.garrobex.acc;

public class AccClientInfo extends AccBase
{
	/**
	 * Stores the native handle and takes the message queue from AccSession; the memory-ownership
	 * flag is not set here.
	 */
	protected AccClientInfo(long handle)
	{
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	/**
	 * Passing true makes this object own the native handle, so finalize will release it; it chains
	 * to the one-argument constructor first so the handle and queue are already set.
	 */
	protected AccClientInfo(long handle, boolean handleMemory)
	{
		this(handle);
		this.handleMemory = handleMemory;
	}
	
	/**
	 * Loads the accjwrap library at class initialization so the native methods below can be linked
	 * before first use.
	 */
	static
	{
		System.loadLibrary("accjwrap");
	}

	private native void Destroy(long handle);
	/**
	 * Releases the native object only when this wrapper owns it; a wrapper that only borrows a
	 * handle leaves it alone.
	 */
	protected void finalize() 
	{
		if (this.handleMemory)
			Destroy(this.handle); 
	}


	private native String GetDescription(long handle);
	public String getDescription()
		throws AccException
	{
		return GetDescription(this.handle);
	}
	
	private native void SetDescription(long handle, String val);
	public void setDescription(String val)
		throws AccException
	{
		SetDescription(this.handle, val);
	}
	

	private native int GetDistributionChannel(long handle);
	public int getDistributionChannel()
		throws AccException
	{
		return GetDistributionChannel(this.handle);
	}
	
	private native void SetDistributionChannel(long handle, int val);
	public void setDistributionChannel(int val)
		throws AccException
	{
		SetDistributionChannel(this.handle, val);
	}
	

	/**
	 * Major, minor, point and build numbers are kept as four separate integers, each read and
	 * written through its own native pair.
	 */
	private native int GetMajorVersion(long handle);
	public int getMajorVersion()
		throws AccException
	{
		return GetMajorVersion(this.handle);
	}
	
	private native void SetMajorVersion(long handle, int val);
	public void setMajorVersion(int val)
		throws AccException
	{
		SetMajorVersion(this.handle, val);
	}
	

	private native int GetMinorVersion(long handle);
	public int getMinorVersion()
		throws AccException
	{
		return GetMinorVersion(this.handle);
	}
	
	private native void SetMinorVersion(long handle, int val);
	public void setMinorVersion(int val)
		throws AccException
	{
		SetMinorVersion(this.handle, val);
	}
	

	private native int GetPointVersion(long handle);
	public int getPointVersion()
		throws AccException
	{
		return GetPointVersion(this.handle);
	}
	
	private native void SetPointVersion(long handle, int val);
	public void setPointVersion(int val)
		throws AccException
	{
		SetPointVersion(this.handle, val);
	}
	

	private native int GetBuildNumber(long handle);
	public int getBuildNumber()
		throws AccException
	{
		return GetBuildNumber(this.handle);
	}
	
	private native void SetBuildNumber(long handle, int val);
	public void setBuildNumber(int val)
		throws AccException
	{
		SetBuildNumber(this.handle, val);
	}
	

	private native String GetLanguage(long handle);
	public String getLanguage()
		throws AccException
	{
		return GetLanguage(this.handle);
	}
	
	private native void SetLanguage(long handle, String val);
	public void setLanguage(String val)
		throws AccException
	{
		SetLanguage(this.handle, val);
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
