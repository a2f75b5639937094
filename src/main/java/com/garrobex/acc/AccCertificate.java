package com.garrobex.acc;

import java.util.Date;

/**
 * Wrapper for a native certificate. Its getters return fields of the subject and issuer names.
 */
public class AccCertificate  extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccCertificate(long handle)
	{
		super();
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}
	protected AccCertificate(long handle, boolean handleMemory)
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
	
	private native long GetChain(long handle, boolean includeSelf);
	public AccVariant getChain(boolean includeSelf) throws AccException
	{
		AccVariant retVal = null;
		// includeSelf decides whether this certificate appears in the returned chain.
		retVal = new AccVariant(GetChain(handle, includeSelf), true);
		
		return retVal;
	}
	private native void Verify(long handle, int usage);
	public void verify(int usage) throws AccException
	{
		// usage is a raw bit mask, presumably from AccCertificateUsage values.
		Verify(handle, usage);
	}
	private native void Trust(long handle, int trustFlags, boolean trust);
	public void trust(int trustFlags, boolean trust) throws AccException
	{
		// trustFlags is a raw mask of AccCertificateTrustFlags bits that trust sets or clears.
		Trust(handle, trustFlags, trust);
	}
	private native String GetName(long handle);
	public String getName() throws AccException
	{
		String retVal = null;
		retVal = GetName(handle);
		
		return retVal;
	}
	private native String GetSerialNumber(long handle);
	public String getSerialNumber() throws AccException
	{
		String retVal = null;
		retVal = GetSerialNumber(handle);
		
		return retVal;
	}
	private native long GetIssueTime(long handle);
	public Date getIssueTime() throws AccException
	{
		Date retVal = null;
		// java.util.Date reads the native long as milliseconds since the epoch.
		retVal = new Date(GetIssueTime(handle));
		
		return retVal;
	}
	private native long GetExpireTime(long handle);
	public Date getExpireTime() throws AccException
	{
		Date retVal = null;
		retVal = new Date(GetExpireTime(handle));
		
		return retVal;
	}
	private native int GetUsage(long handle);
	public int getUsage() throws AccException
	{
		int retVal = 0;
		retVal = GetUsage(handle);
		
		return retVal;
	}
	private native String GetSubjectCommonName(long handle);
	public String getSubjectCommonName() throws AccException
	{
		String retVal = null;
		retVal = GetSubjectCommonName(handle);
		
		return retVal;
	}
	private native String GetSubjectOrg(long handle);
	public String getSubjectOrg() throws AccException
	{
		String retVal = null;
		retVal = GetSubjectOrg(handle);
		
		return retVal;
	}
	private native String GetSubjectOrgUnit(long handle);
	public String getSubjectOrgUnit() throws AccException
	{
		String retVal = null;
		retVal = GetSubjectOrgUnit(handle);
		
		return retVal;
	}
	private native String GetSubjectDomainComponent(long handle);
	public String getSubjectDomainComponent() throws AccException
	{
		String retVal = null;
		retVal = GetSubjectDomainComponent(handle);
		
		return retVal;
	}
	private native String GetSubjectEmailAddress(long handle);
	public String getSubjectEmailAddress() throws AccException
	{
		String retVal = null;
		retVal = GetSubjectEmailAddress(handle);
		
		return retVal;
	}
	private native String GetIssuerCommonName(long handle);
	public String getIssuerCommonName() throws AccException
	{
		String retVal = null;
		retVal = GetIssuerCommonName(handle);
		
		return retVal;
	}
	private native String GetIssuerOrg(long handle);
	public String getIssuerOrg() throws AccException
	{
		String retVal = null;
		retVal = GetIssuerOrg(handle);
		
		return retVal;
	}
	private native String GetIssuerOrgUnit(long handle);
	public String getIssuerOrgUnit() throws AccException
	{
		String retVal = null;
		retVal = GetIssuerOrgUnit(handle);
		
		return retVal;
	}
	private native String GetIssuerDomainComponent(long handle);
	public String getIssuerDomainComponent() throws AccException
	{
		String retVal = null;
		retVal = GetIssuerDomainComponent(handle);
		
		return retVal;
	}
	private native int GetTrusted(long handle);
	public int getTrusted() throws AccException
	{
		int retVal = 0;
		retVal = GetTrusted(handle);
		
		return retVal;
	}
}
