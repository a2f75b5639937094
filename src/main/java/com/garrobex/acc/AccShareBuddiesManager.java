package com.garrobex.acc;

/***
 * Initiates ShareBuddies sessions.
 */
public class AccShareBuddiesManager extends AccBase {
	static {
		System.loadLibrary("accjwrap");
	}

	protected AccShareBuddiesManager(long handle) {
		this.handle = handle;

		msgQueue = AccSession.getMsgQueue();
	}

	protected AccShareBuddiesManager(long handle, boolean handleMemory) {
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
	private native long Send(long handle, String target, long groups, int reason);
	/***
	 * Send a ShareBuddies proposal
	 * 
	 * @param target Who the proposal is being sent to
	 * @param groups The groups that are being shared
	 * @param reason Reason for the invitation
	 */
	public AccShareBuddiesSession send(String target, AccGroup[] groups, int reason) throws AccException {
		// The groups go in as a new variant; the returned session owns its native handle.
		return new AccShareBuddiesSession(Send(handle, target, new AccVariant(groups).handle, reason), true);
	}

}
