package com.garrobex.acc;

import java.lang.reflect.Array;

/**
 * A native variant value: a string, a list of strings, bytes, or one or more native objects.
 */
public class AccVariant extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccVariant(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccVariant(long handle, boolean handleMemory)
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

	private native long Create();
	/**
	 * An empty variant.
	 */
	public AccVariant()
	{
		// Marks the variant as owning before the native object exists, so that finalize frees the
		// handle that Create() returns.
		this(0, true);
		this.handle = Create();
	}

	private native long CreateString(String value);
	public AccVariant(String value)
	{
		this(0, true);
		this.handle = CreateString(value);
	}

	private native long CreateStrings(String[] values);
	public AccVariant(String[] values)
	{
		this(0, true);
		this.handle = CreateStrings(values);
	}

	private native long CreateObject(long object);
	/**
	 * A variant holding one native object, such as an AccUser or an AccCertificate.
	 */
	public AccVariant(AccBase object)
	{
		this(0, true);
		long objectHandle = 0;
		// A null object passes handle 0 to CreateObject.
		if (object != null) objectHandle = object.handle;
		this.handle = CreateObject(objectHandle);
	}

	private native long CreateObjects(long[] objects);
	public AccVariant(AccGroup[] groups)
	{
		this(0, true);
		// A null array gives an empty list; a null element throws NullPointerException.
		long[] handles = new long[groups == null ? 0 : groups.length];
		for (int i = 0; i < handles.length; i++)
			handles[i] = groups[i].handle;
		this.handle = CreateObjects(handles);
	}

	private native long GetObject(long handle);
	/**
	 * Wraps the native object that the variant holds in a new owning instance of the named class of
	 * this package, or gives null when it holds none.
	 */
	public Object getObject(String className) throws AccException
	{
		// Every call builds a new owning wrapper; e.g. "AccUser" resolves to
		// com.garrobex.acc.AccUser.
		return wrap(type(className), GetObject(handle));
	}

	private native long[] GetObjects(long handle);
	/**
	 * Wraps each native object that the variant holds, in an array whose type is the named class
	 * of this package.
	 */
	public Object[] getObjects(String className) throws AccException
	{
		Class<?> type = type(className);
		long[] handles = GetObjects(handle);
		// The array is typed, so the result can be cast to, e.g., AccUser[].
		Object[] objects = (Object[])Array.newInstance(type, handles.length);
		for (int i = 0; i < handles.length; i++)
			objects[i] = wrap(type, handles[i]);
		return objects;
	}

	private native byte[] GetBytes(long handle);
	public byte[] getBytes() throws AccException
	{
		return GetBytes(handle);
	}

	private static Class<?> type(String className)
	{
		try
		{
			return Class.forName(AccVariant.class.getPackage().getName() + "." + className);
		}
		catch (ClassNotFoundException e)
		{
			// An unknown class name becomes IllegalArgumentException carrying that name.
			throw new IllegalArgumentException(className, e);
		}
	}

	private static Object wrap(Class<?> type, long objectHandle)
	{
		if (objectHandle == 0)
			return null;
		try
		{
			// The class needs a (long, boolean) constructor; a protected one is reachable here
			// because this call comes from the same package.
			return type.getDeclaredConstructor(long.class, boolean.class).newInstance(objectHandle, true);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException(type.getName(), e);
		}
	}
}
