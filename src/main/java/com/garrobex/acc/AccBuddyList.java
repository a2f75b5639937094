package com.garrobex.acc;

/**
 * Wrapper for the native buddy list of a session.
 */
public class AccBuddyList  extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccBuddyList(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccBuddyList(long handle, boolean handleMemory)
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
	
	private native int GetGroupCount(long handle);
	public int getGroupCount() throws AccException
	{
		int retVal = 0;
		retVal = GetGroupCount(handle);
		
		return retVal;
	}
	private native long GetGroupByIndex(long handle, int index);
	public AccGroup getGroupByIndex(int index) throws AccException
	{
		AccGroup retVal = null;
		// Each returned group wrapper owns its native handle.
		retVal = new AccGroup(GetGroupByIndex(handle, index), true);
		
		return retVal;
	}
	private native int GetGroupPosition(long handle, long group);
	public int getGroupPosition(AccGroup group) throws AccException
	{
		int retVal = 0;
		long groupLong = 0;
		// A null group is passed to native code as handle 0.
		if(group != null)
			groupLong = group.getHandle();
		retVal = GetGroupPosition(handle, groupLong);
		
		return retVal;
	}
	private native long InsertGroup(long handle, long name, int index);
	public AccGroup insertGroup(AccVariant name, int index) throws AccException
	{
		AccGroup retVal = null;
		long nameLong = 0;
		if(name != null)
			nameLong = name.getHandle();
		else
			name = new AccVariant();
		// Reads the handle again so both branches pass the same value.
		nameLong = name.getHandle();
		
		retVal = new AccGroup(InsertGroup(handle, nameLong, index), true);
		
		return retVal;
	}
	private native void RemoveGroup(long handle, int index);
	public void removeGroup(int index) throws AccException
	{
		RemoveGroup(handle, index);
	}
	private native void MoveGroup(long handle, int fromIndex, int toIndex);
	public void moveGroup(int fromIndex, int toIndex) throws AccException
	{
		MoveGroup(handle, fromIndex, toIndex);
	}
	private native void MoveBuddy(long handle, int fromGroupIndex, int fromIndex, int toGroupIndex, int toIndex);
	public void moveBuddy(int fromGroupIndex, int fromIndex, int toGroupIndex, int toIndex) throws AccException
	{
		MoveBuddy(handle, fromGroupIndex, fromIndex, toGroupIndex, toIndex);
	}
	private native long GetGroupByName(long handle, String name);
	public AccGroup getGroupByName(String name) throws AccException
	{
		AccGroup retVal = null;
		retVal = new AccGroup(GetGroupByName(handle, name), true);
		
		return retVal;
	}
	private native long GetBuddyByName(long handle, String name);
	public AccUser getBuddyByName(String name) throws AccException
	{
		AccUser retVal = null;
		retVal = new AccUser(GetBuddyByName(handle, name), true);
		
		return retVal;
	}
	private native long GetFrequentBuddies(long handle, int count);
	public AccUser[] getFrequentBuddies(int count) throws AccException
	{
		AccUser[] retVal = null;
		// Native code returns a variant handle, and the variant is unpacked into AccUser objects
		// by class name.
		retVal = (AccUser[])(new AccVariant(GetFrequentBuddies(handle, count), true)).getObjects("AccUser");
		
		return retVal;
	}
	private native long GetSession(long handle);
	public AccSession getSession() throws AccException
	{
		AccSession retVal = null;
		// This builds a new owning session wrapper around the returned handle, separate from any
		// existing session object.
		retVal = new AccSession(GetSession(handle), true);
		
		return retVal;
	}
	private native int GetMaxGroupCount(long handle);
	public int getMaxGroupCount() throws AccException
	{
		int retVal = 0;
		retVal = GetMaxGroupCount(handle);
		
		return retVal;
	}
	private native int GetMaxBuddyCount(long handle);
	public int getMaxBuddyCount() throws AccException
	{
		int retVal = 0;
		retVal = GetMaxBuddyCount(handle);
		
		return retVal;
	}
	private native int GetMaxGroupNameLength(long handle);
	public int getMaxGroupNameLength() throws AccException
	{
		int retVal = 0;
		retVal = GetMaxGroupNameLength(handle);
		
		return retVal;
	}
	private native int GetMaxBuddyNameLength(long handle);
	public int getMaxBuddyNameLength() throws AccException
	{
		int retVal = 0;
		retVal = GetMaxBuddyNameLength(handle);
		
		return retVal;
	}
	private native int GetMaxBuddyCountPerGroup(long handle);
	public int getMaxBuddyCountPerGroup() throws AccException
	{
		int retVal = 0;
		retVal = GetMaxBuddyCountPerGroup(handle);
		
		return retVal;
	}
	private native boolean GetReady(long handle);
	public boolean getReady() throws AccException
	{
		boolean retVal = false;
		retVal = GetReady(handle);
		
		return retVal;
	}
}
