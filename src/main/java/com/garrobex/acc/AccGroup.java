/*
 * Wraps a native buddy-list group held as a long handle, and the static block loads accjwrap so
 * the native methods bind. Buddies are reached by index, by name or by AccUser. Every method that
 * returns a user or a session wraps the returned handle in a new AccUser or AccSession built with
 * handleMemory true. Property accessors pass the handle to their native twin and return the result
 * as is. finalize destroys the native group only when this wrapper was created as its owner.
 */
package com.garrobex.acc;

public class AccGroup extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	/**
	 * No handle is passed to a superclass constructor here; this constructor sets the inherited
	 * handle and msgQueue fields itself.
	 */
	protected AccGroup(long handle)
	{
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}

	/**
	 * handleMemory true makes this wrapper the owner that destroys the native group on collection.
	 */
	protected AccGroup(long handle, boolean handleMemory) 
	{
		this(handle);
		this.handleMemory = handleMemory;
	}

	private native void Destroy(long handle);
	protected void finalize()
	{
		if (handleMemory)
		{
			this.Destroy(this.handle);
		}
	}

	private native String GetName(long handle);
	public String getName() throws AccException
	{
		return this.GetName(this.handle);
	}

	private native void SetName(long handle, String Name);
	public void setName(String Name) throws AccException
	{
		this.SetName(this.handle, Name);
	}

	private native int GetBuddyCount(long handle);
	public int getBuddyCount() throws AccException
	{
		return this.GetBuddyCount(this.handle);
	}

	private native long GetBuddyByIndex(long handle, int Index);
	public AccUser getBuddyByIndex(int Index) throws AccException
	{
		return new AccUser(this.GetBuddyByIndex(this.handle, Index), true);
	}

	/**
	 * A null Buddy is sent as handle 0, so the native side receives a zero handle and the Java
	 * call does not fail with NullPointerException.
	 */
	private native int GetBuddyPosition(long handle, long Buddy);
	public int getBuddyPosition(AccUser Buddy) throws AccException
	{
		long _Buddy = 0;
		if (Buddy != null)
		{
			_Buddy = Buddy.handle;
		}
		return this.GetBuddyPosition(this.handle, _Buddy);
	}

	private native long InsertBuddy(long handle, long AccVariantBuddy, int Position);
	/**
	 * Both overloads put the buddy into a new AccVariant, as a name here or as an AccUser below,
	 * and pass only its handle. The native insert therefore receives one argument type for either
	 * form.
	 */
	public AccUser insertBuddy(String Buddy, int Position) throws AccException
	{
		return new AccUser(this.InsertBuddy(this.handle, new AccVariant(Buddy).handle, Position), true);
	}
	public AccUser insertBuddy(AccUser Buddy, int Position) throws AccException
	{
		return new AccUser(this.InsertBuddy(this.handle, new AccVariant(Buddy).handle, Position), true);
	}

	private native void RemoveBuddy(long handle, int Index);
	public void removeBuddy(int Index) throws AccException
	{
		this.RemoveBuddy(this.handle, Index);
	}

	private native void MoveBuddy(long handle, int From, int To);
	public void moveBuddy(int From, int To) throws AccException
	{
		this.MoveBuddy(this.handle, From, To);
	}

	private native long GetBuddyByName(long handle, String Name);
	/**
	 * A new AccUser with handleMemory true is built on every call, even when the same Name is
	 * asked for again.
	 */
	public AccUser getBuddyByName(String Name) throws AccException
	{
		return new AccUser(this.GetBuddyByName(this.handle, Name), true);
	}

	private native long GetSession(long handle);
	/**
	 * Each call returns a separate AccSession wrapper built with handleMemory true, not a shared
	 * instance.
	 */
	public AccSession getSession() throws AccException
	{
		return new AccSession(this.GetSession(this.handle), true);
	}

	private native int GetOnlineCount(long handle);
	public int getOnlineCount() throws AccException
	{
		return this.GetOnlineCount(this.handle);
	}

	private native boolean GetCollapsed(long handle);
	public boolean getCollapsed() throws AccException
	{
		return this.GetCollapsed(this.handle);
	}

	private native void SetCollapsed(long handle, boolean Collapsed);
	public void setCollapsed(boolean Collapsed) throws AccException
	{
		this.SetCollapsed(this.handle, Collapsed);
	}

	private native boolean GetShared(long handle);
	public boolean getShared() throws AccException
	{
		return this.GetShared(this.handle);
	}

	private native boolean GetRecentBuddies(long handle);
	public boolean getRecentBuddies() throws AccException
	{
		return this.GetRecentBuddies(this.handle);
	}

	private native boolean GetSmart(long handle);
	public boolean getSmart() throws AccException
	{
		return this.GetSmart(this.handle);
	}

	private native boolean GetReadOnly(long handle);
	public boolean getReadOnly() throws AccException
	{
		return this.GetReadOnly(this.handle);
	}

	private native String GetSynchronizedStorageType(long handle);
	public String getSynchronizedStorageType() throws AccException
	{
		return this.GetSynchronizedStorageType(this.handle);
	}

	private native void SetSynchronizedStorageType(long handle, String SynchronizedStorageType);
	public void setSynchronizedStorageType(String SynchronizedStorageType) throws AccException
	{
		this.SetSynchronizedStorageType(this.handle, SynchronizedStorageType);
	}

	private native String GetSynchronizedStorageName(long handle);
	public String getSynchronizedStorageName() throws AccException
	{
		return this.GetSynchronizedStorageName(this.handle);
	}

	private native void SetSynchronizedStorageName(long handle, String SynchronizedStorageName);
	public void setSynchronizedStorageName(String SynchronizedStorageName) throws AccException
	{
		this.SetSynchronizedStorageName(this.handle, SynchronizedStorageName);
	}

	private native boolean GetOffline(long handle);
	public boolean getOffline() throws AccException
	{
		return this.GetOffline(this.handle);
	}
}
