/*
 * Wraps a native buddy list. Groups can be counted, looked up by index or name, inserted, removed
 * and moved, and buddies can be moved between groups by index pairs. Limits and the ready flag are
 * read from the native side. Groups, users and the session come back as new wrappers created with
 * ownership true, so each one destroys its own native object when finalized. Every call depends on
 * the handle set at construction.
 */
package com.garrobex.acc;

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
		return GetGroupCount(handle);
	}
	private native long GetGroupByIndex(long handle, int index);
	public AccGroup getGroupByIndex(int index) throws AccException
	{
		// The index goes to the native side as given; this method does no range check against
		// getGroupCount.
		return new AccGroup(GetGroupByIndex(handle, index), true);
	}
	private native int GetGroupPosition(long handle, long group);
	public int getGroupPosition(AccGroup group) throws AccException
	{
		// A null group is sent as handle 0.
		long groupHandle = 0;
		if(group != null)
			groupHandle = group.getHandle();
		return GetGroupPosition(handle, groupHandle);
	}
	private native long InsertGroup(long handle, long name, int index);
	public AccGroup insertGroup(AccVariant name, int index) throws AccException
	{
		long nameHandle = 0;
		// A null name is replaced by a new AccVariant built with no arguments, so a variant handle
		// is always passed.
		if(name == null)
			name = new AccVariant();
		nameHandle = name.getHandle();
		return new AccGroup(InsertGroup(handle, nameHandle, index), true);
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
	/**
	 * The source is given as a group index and a position within that group; the target is given
	 * as another group index and position.
	 */
	private native void MoveBuddy(long handle, int fromGroupIndex, int fromIndex, int toGroupIndex, int toIndex);
	public void moveBuddy(int fromGroupIndex, int fromIndex, int toGroupIndex, int toIndex) throws AccException
	{
		MoveBuddy(handle, fromGroupIndex, fromIndex, toGroupIndex, toIndex);
	}
	private native long GetGroupByName(long handle, String name);
	public AccGroup getGroupByName(String name) throws AccException
	{
		return new AccGroup(GetGroupByName(handle, name), true);
	}
	private native long GetBuddyByName(long handle, String name);
	public AccUser getBuddyByName(String name) throws AccException
	{
		return new AccUser(GetBuddyByName(handle, name), true);
	}
	private native long GetFrequentBuddies(long handle, int count);
	public AccUser[] getFrequentBuddies(int count) throws AccException
	{
		// The native call returns one variant handle. getObjects("AccUser") unpacks its contents,
		// and the result is cast to AccUser[]. The variant wrapper owns that handle.
		return (AccUser[])(new AccVariant(GetFrequentBuddies(handle, count), true)).getObjects("AccUser");
	}
	private native long GetSession(long handle);
	public AccSession getSession() throws AccException
	{
		return new AccSession(GetSession(handle), true);
	}
	private native int GetMaxGroupCount(long handle);
	public int getMaxGroupCount() throws AccException
	{
		return GetMaxGroupCount(handle);
	}
	private native int GetMaxBuddyCount(long handle);
	public int getMaxBuddyCount() throws AccException
	{
		return GetMaxBuddyCount(handle);
	}
	private native int GetMaxGroupNameLength(long handle);
	public int getMaxGroupNameLength() throws AccException
	{
		return GetMaxGroupNameLength(handle);
	}
	private native int GetMaxBuddyNameLength(long handle);
	public int getMaxBuddyNameLength() throws AccException
	{
		return GetMaxBuddyNameLength(handle);
	}
	private native int GetMaxBuddyCountPerGroup(long handle);
	public int getMaxBuddyCountPerGroup() throws AccException
	{
		return GetMaxBuddyCountPerGroup(handle);
	}
	private native boolean GetReady(long handle);
	public boolean getReady() throws AccException
	{
		return GetReady(handle);
	}
}
