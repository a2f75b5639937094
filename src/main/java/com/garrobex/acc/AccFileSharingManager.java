/*
 * Creates file-sharing sessions through a native manager handle; each returned session is wrapped
 * as an owner and destroyed when collected.
 */
package com.garrobex.acc;

public class AccFileSharingManager extends AccBase {
	static {
		System.loadLibrary("accjwrap");
	};
	
	protected AccFileSharingManager(long objPtr)
	{
		this.handle = objPtr;
		this.msgQueue = AccSession.getMsgQueue();
	}
	
	protected AccFileSharingManager(long objPtr, boolean isOwner)
	{
		this(objPtr);
		this.handleMemory = isOwner;
	}
	
	private native void Destroy(long handle);
	
	@Override
	protected void finalize()
	{
		if(this.handleMemory)
		{
			Destroy(this.handle);
		}
	}
	
	private native long CreateSession(long handle, String recipient, String accessCookie, int flags);
	public AccFileSharingSession createSession(String recipient, String accessCookie, AccFileXferFlags flags) throws AccException
	{
		// A null flags argument sends 0, which matches none of the AccFileXferFlags codes.
		int tmpFlags = 0;
		
		if(flags != null)
		{
			tmpFlags = flags.value();
		}
		
		return new AccFileSharingSession(CreateSession(this.handle, recipient, accessCookie, tmpFlags), true);
	}
}
