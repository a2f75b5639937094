package com.garrobex.acc;

/***
 * Provides access to the security manager: store password, authentication
 * and certificates.
 */
public class AccSecurityManager extends AccBase {
	static {
		System.loadLibrary("accjwrap");
	}

	/**
	 * Wraps a native handle; without the two-argument constructor handleMemory is not set here,
	 * and finalize then leaves the native object alone.
	 */
	protected AccSecurityManager(long handle) {
		this.handle = handle;

		msgQueue = AccSession.getMsgQueue();
	}

	protected AccSecurityManager(long handle, boolean handleMemory) {
		this(handle);

		this.handleMemory = handleMemory;
	}

	private native void Destroy(long handle);

	/**
	 * Frees the native object only when this wrapper owns it; a handle that is not owned must
	 * outlive this wrapper elsewhere.
	 */
	protected void finalize() {
		if (handleMemory) {
			Destroy(handle);
		}
	}

	// Methods
	private native void InitPassword(long handle, String password);
	/***
	 * Sets the initial store password.
	 * 
	 * @param password Initial password
	 */
	public void initPassword(String password) throws AccException {
		InitPassword(handle, password);
	}

	private native void Authenticate(long handle, String password);
	/***
	 * Authenticates against the store.
	 * 
	 * @param password The password
	 */
	public void authenticate(String password) throws AccException {
		Authenticate(handle, password);
	}

	private native long GetCertificates(long handle, int storeType);
	/***
	 * Get the certificates of a store type.
	 * 
	 * @param storeType The store type
	 */
	public AccCertificate getCertificates(int storeType) throws AccException {
		// The native call returns a variant handle that this wrapper owns and frees, and the
		// certificate is read from it by type name.
		AccVariant variant = new AccVariant(GetCertificates(handle, storeType), true);
		return (AccCertificate)variant.getObject("AccCertificate");
	}

	private native long ImportCertificates(long handle, String dir, String password);
	/***
	 * Imports certificates from a file
	 * 
	 * @param dir The path to the file
	 * @param password The password to be used to open the file
	 */
	public AccCertificate importCertificates(String dir, String password) throws AccException {
		// Same ownership as getCertificates: the returned variant is owned here and unwrapped as
		// an AccCertificate.
		AccVariant variant = new AccVariant(ImportCertificates(handle, dir, password), true);
		return (AccCertificate)variant.getObject("AccCertificate");
	}

	private native void ExportCertificates(long handle, String dir, String password, String filename, long certificate);
	/***
	 * Exports a certificate from the store to a file
	 * 
	 * @param dir The path of the directory in which to write the certificate
	 * @param password The password to be used to protect the file
	 * @param filename filename
	 * @param certificate The certificate
	 */
	public void exportCertificates(String dir, String password, String filename, AccCertificate certificate) throws AccException {
		// The certificate is wrapped in a new variant whose handle is passed to the native call.
		ExportCertificates(handle, dir, password, filename, new AccVariant(certificate).handle);
	}

	private native void ResetStore(long handle);
	/***
	 * Resets the certificate store.
	 */
	public void resetStore() throws AccException {
		ResetStore(handle);
	}

	private native boolean GetPasswordInited(long handle);
	/***
	 * Returns whether the store password has been initialized.
	 */
	public boolean getPasswordInited() throws AccException {
		return GetPasswordInited(handle);
	}

}
