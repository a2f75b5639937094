/*
 * Starts outgoing file transfers through a native manager handle, returning each one as an owning
 * AccFileXferSession.
 */
package com.garrobex.acc;

public class AccFileXferManager extends AccBase {
	static {
		System.loadLibrary("accjwrap");
	};
	
	protected AccFileXferManager(long objPtr)
	{
		this.handle = objPtr;
		this.msgQueue = AccSession.getMsgQueue();
	}
	
	protected AccFileXferManager(long objPtr, boolean isOwner)
	{
		this(objPtr);
		this.handleMemory = isOwner;
	}
	
	private native void Destroy(long handle);
	
	@Override
	protected void finalize()
	{
		if(this.handleMemory)
			Destroy(this.handle);
	}
	
	private native long Send(long handle, String recipient, String localPath, String remoteName, int flags);
	public AccFileXferSession send(String recipient, String localPath, String remoteName, AccFileXferFlags sec) throws AccException
	{
		// A null security flag is sent as 0. Otherwise the flag's code is sent, which for a
		// combined UNKNOWNVALUE is the OR it last stored.
		int tempSec = 0;
		
		if(sec != null)
			tempSec = sec.value();
		
		return new AccFileXferSession(Send(this.handle, recipient, localPath, remoteName, tempSec), true);
	}
}
