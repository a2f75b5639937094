/*
 * Base for preference stores written in Java: subclasses implement reading, writing and resetting
 * of plain and secure values by name, while this class holds the native handle and the session's
 * message queue.
 */
package com.garrobex.acc;

public abstract class AccPreferencesHook extends AccBase
{
	static { System.loadLibrary("accjwrap"); }	
	
	private native long Create();
	/**
	 * Asks the native library for a new object, whereas the other constructors adopt an existing
	 * handle.
	 */
	public AccPreferencesHook() 
	{
		handle = Create();
		msgQueue = AccSession.getMsgQueue(); 
	}
	public AccPreferencesHook(long handle)
	{
		this.handle = handle;
		msgQueue = AccSession.getMsgQueue();
	}

	public AccPreferencesHook(long handle, boolean handleMemory)
	{
		this(handle);
		this.handleMemory = handleMemory;
	}
	
	public abstract String getValue(String name);
	public abstract String getDefaultValue(String name);
	public abstract void setValue(String name, String value);
	public abstract void reset(String name);
	public abstract String[] getChildSpecifiers(String name);
	public abstract String GetSecureValue(String name);
	public abstract void setSecureValue(String name, String value);
	public abstract void resetSecure(String name);
}
