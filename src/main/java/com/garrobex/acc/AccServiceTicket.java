package com.garrobex.acc;

/***
 * A service ticket.
 */
public class AccServiceTicket extends AccBase {
	static {
		System.loadLibrary("accjwrap");
	}

	/**
	 * Wraps a native ticket handle; ownership is only taken through the two-argument constructor.
	 */
	protected AccServiceTicket(long handle) {
		this.handle = handle;

		msgQueue = AccSession.getMsgQueue();
	}

	protected AccServiceTicket(long handle, boolean handleMemory) {
		this(handle);

		this.handleMemory = handleMemory;
	}

	private native void Destroy(long handle);

	/**
	 * Destroys the native ticket only when handleMemory was set true.
	 */
	protected void finalize() {
		if (handleMemory) {
			Destroy(handle);
		}
	}

	// Getters
	private native String GetIdentity(long handle);
	/***
	 * The identity of this ticket
	 */
	public String getIdentity() throws AccException {
		return GetIdentity(handle);
	}



	private native String GetService(long handle);
	/***
	 * The service of this ticket
	 */
	public String getService() throws AccException {
		return GetService(handle);
	}

	private native String GetServerRealm(long handle);
	/***
	 * The security realm of the server
	 */
	public String getServerRealm() throws AccException {
		return GetServerRealm(handle);
	}



	private native int GetVersion(long handle);
	/***
	 * The ticket version.
	 */
	public AccServiceTicketVersion getVersion() throws AccException {
		// Version codes with no constant map to UNKNOWNVALUE carrying the raw code.
		return AccServiceTicketVersion.intToEnum(GetVersion(handle));
	}



	private native String GetUrlEncodedString(long handle);
	/***
	 * This ticket as a URL encoded string
	 */
	public String getUrlEncodedString() throws AccException {
		return GetUrlEncodedString(handle);
	}



	private native byte[] GetTicket(long handle);
	/***
	 * The ticket as a byte array.
	 */
	public byte[] getTicket() throws AccException {
		return GetTicket(handle);
	}

	private native long GetTicketStream(long handle);
	/***
	 * The ticket as an AccStream.
	 */
	public AccStream getTicketStream() throws AccException {
		// The returned stream owns its native handle and frees it when finalized.
		return new AccStream(GetTicketStream(handle), true);
	}

	private native String GetTicketBase64(long handle);
	/***
	 * The ticket as a base 64 encoded string.
	 */
	public String getTicketBase64() throws AccException {
		return GetTicketBase64(handle);
	}



	private native byte[] GetAuthenticator(long handle);
	/***
	 * This ticket's authenticator as a byte array
	 */
	public byte[] getAuthenticator() throws AccException {
		return GetAuthenticator(handle);
	}

	private native long GetAuthenticatorStream(long handle);
	/***
	 * This ticket's authenticator as an AccStream
	 */
	public AccStream getAuthenticatorStream() throws AccException {
		// As with getTicketStream, the returned stream owns and frees its handle.
		return new AccStream(GetAuthenticatorStream(handle), true);
	}

	private native String GetAuthenticatorBase64(long handle);
	/***
	 * This ticket's authenticator as a base 64 encoded string.
	 */
	public String getAuthenticatorBase64() throws AccException {
		return GetAuthenticatorBase64(handle);
	}
}
