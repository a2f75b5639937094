/*
 * Wraps a native ShareBuddies session handle and reads the session's shared groups through the
 * accjwrap library.
 */
package com.garrobex.acc;

/***
 * ShareBuddies session object.
 */
public class AccShareBuddiesSession extends AccSecondarySession {
	static {
		System.loadLibrary("accjwrap");
	}

	protected AccShareBuddiesSession(long handle) {
		super(handle);
		
		this.handle = handle;

		msgQueue = AccSession.getMsgQueue();
	}

	/**
	 * Only this form sets handleMemory, which decides whether finalize releases the native object.
	 */
	protected AccShareBuddiesSession(long handle, boolean handleMemory) {
		this(handle);

		this.handleMemory = handleMemory;
	}

	private native void Destroy(long handle);

	protected void finalize() {
		if (handleMemory) {
			Destroy(handle);
		}
	}

	// Methods
	private native AccGroup[] GetGroups(long handle);
	/***
	 * Get the groups of the session
	 */
	public AccGroup[] getGroups() throws AccException {
		return GetGroups(handle);
	}

}
