/*
 * Wraps a native file-transfer session that is held as a long handle, and loads the accjwrap
 * library when the class initializes so the private native methods can bind. Each public accessor
 * passes the stored handle to its native twin and returns the result unchanged. Accessors that
 * return objects instead wrap the returned handle in a new AccFileXfer or AccFileSharingSession
 * built with handleMemory true. Whether finalize frees the native object depends on the flag given
 * to the two-argument constructor.
 */
package com.garrobex.acc;

public class AccFileXferSession extends AccSecondarySession
{
	static
	{
		// If the library cannot be found, loadLibrary throws UnsatisfiedLinkError and this class
		// fails to initialize, so no instance can be created.
		System.loadLibrary("accjwrap");
	}

	protected AccFileXferSession(long handle)
	{
		super(handle);
		// The handle given to the superclass is also stored in the inherited handle field, which
		// every native call below reads.
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}

	/**
	 * When handleMemory is true this wrapper owns the native object and destroys it when collected;
	 * when false it only borrows the handle.
	 */
	protected AccFileXferSession(long handle, boolean handleMemory) 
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

	private native void ResolveCollision(long handle, int Action, String NewName);
	/**
	 * A null Action is sent as 0, which is the same number as SaveAs. Otherwise its value() is
	 * sent: Replace goes down as 2, and UNKNOWNVALUE sends whatever number it last stored.
	 */
	public void resolveCollision(AccFileXferSessionCollisionAction Action, String NewName) throws AccException
	{
		int _Action = 0;
		if (Action != null)
		{
			_Action = Action.value();
		}
		this.ResolveCollision(this.handle, _Action, NewName);
	}

	private native long GetCurrentFileXfer(long handle);
	/**
	 * Each call builds a fresh AccFileXfer around the returned handle with handleMemory true, so
	 * callers get a new wrapper every time rather than a cached one.
	 */
	public AccFileXfer getCurrentFileXfer() throws AccException
	{
		return new AccFileXfer(this.GetCurrentFileXfer(this.handle), true);
	}

	private native String GetDownloadDirPath(long handle);
	public String getDownloadDirPath() throws AccException
	{
		return this.GetDownloadDirPath(this.handle);
	}

	private native void SetDownloadDirPath(long handle, String DownloadDirPath);
	public void setDownloadDirPath(String DownloadDirPath) throws AccException
	{
		this.SetDownloadDirPath(this.handle, DownloadDirPath);
	}

	private native long GetFileSharingSession(long handle);
	public AccFileSharingSession getFileSharingSession() throws AccException
	{
		return new AccFileSharingSession(this.GetFileSharingSession(this.handle), true);
	}

	private native boolean GetIsDirectory(long handle);
	public boolean getIsDirectory() throws AccException
	{
		return this.GetIsDirectory(this.handle);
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

	private native boolean GetSend(long handle);
	public boolean getSend() throws AccException
	{
		return this.GetSend(this.handle);
	}

	private native int GetSpeed(long handle);
	public int getSpeed() throws AccException
	{
		return this.GetSpeed(this.handle);
	}

	private native long GetTotalBytes(long handle);
	public long getTotalBytes() throws AccException
	{
		return this.GetTotalBytes(this.handle);
	}

	private native long GetTotalBytesXferred(long handle);
	public long getTotalBytesXferred() throws AccException
	{
		return this.GetTotalBytesXferred(this.handle);
	}

	private native int GetTotalNumFiles(long handle);
	public int getTotalNumFiles() throws AccException
	{
		return this.GetTotalNumFiles(this.handle);
	}

	private native int GetTotalNumFilesRemaining(long handle);
	public int getTotalNumFilesRemaining() throws AccException
	{
		return this.GetTotalNumFilesRemaining(this.handle);
	}
}
