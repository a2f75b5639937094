/*
 * Wraps a native plugin-manager handle: each public method passes that handle and its arguments to
 * a private native counterpart in the accjwrap library. Native results come back wrapped in
 * AccVariant or AccPluginInfo, and string arrays go out as a new AccVariant's handle.
 */
package com.garrobex.acc;

public class AccPluginManager extends AccBase
{
	static { System.loadLibrary("accjwrap"); }	
	
	protected AccPluginManager(long handle)
	{
		this.handle = handle;
		msgQueue = AccSession.getMsgQueue();
	}
	/**
	 * This is the only constructor here that sets handleMemory, which decides whether finalize
	 * frees the native object.
	 */
	protected AccPluginManager(long handle, boolean handleMemory)
	{
		this(handle);
		this.handleMemory = handleMemory;
	}

	private native void Destroy(long handle);
	/**
	 * Calls Destroy only when handleMemory is set; otherwise the native object is left alone.
	 */
	protected void finalize()
	{
		if(handleMemory)
		{
			Destroy(handle);
		}
	}
	
	private native long GetInstalledPlugins(long handle);
	public AccPluginInfo[] getInstalledPlugins() throws AccException
	{
		AccVariant variant = new AccVariant(GetInstalledPlugins(handle), true);
		// The cast succeeds only if getObjects builds an array whose runtime type is
		// AccPluginInfo[].
		return (AccPluginInfo[])variant.getObjects("AccPluginInfo");
	}
	
	private native long GetPluginByUuid(long handle, String uuid);
	public AccPluginInfo getPluginByUuid(String uuid) throws AccException
	{
		return new AccPluginInfo(GetPluginByUuid(handle, uuid), true);
	}
	
	private native long GetEnabledPlugins(long handle);
	public AccPluginInfo[] getEnabledPlugins() throws AccException
	{
		AccVariant variant = new AccVariant(GetEnabledPlugins(handle), true);
		return (AccPluginInfo[])variant.getObjects("AccPluginInfo");
	}
	
	private native void EnablePlugin(long handle, String uuid);
	public void enablePlugin(String uuid) throws AccException
	{
		EnablePlugin(handle, uuid);
	}
	
	private native void DisablePlugin(long handle, String uuid);
	public void disablePlugin(String uuid) throws AccException
	{
		DisablePlugin(handle, uuid);
	}
	
	private native void QueryCommandStatus(long handle, String command, int commandFlags, long arguments);
	public void queryCommandStatus(String command, int commandFlags, String[] arguments) throws AccException
	{
		// The argument strings are packed into a new AccVariant, and only its native handle is
		// passed on.
		QueryCommandStatus(handle, command, commandFlags, new AccVariant(arguments).handle);
	}
	
	private native void ExecCommand(long handle, String command, int commandFlags, long arguments);
	public void execCommand(String command, int commandFlags, String[] arguments) throws AccException
	{
		ExecCommand(handle, command, commandFlags, new AccVariant(arguments).handle);
	}
	
	private native void SetCommandTargetProxy(long handle, long proxyHandle);
	public void setCommandTargetProxy(AccCommandTargetProxy proxy) throws AccException
	{
		// A null proxy is sent to the native side as handle 0.
		long proxyHandle = 0;
		
		if(proxy != null)
		{
			proxyHandle = proxy.handle;
		}
		
		SetCommandTargetProxy(handle, proxyHandle); 
	}
}
