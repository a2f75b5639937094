/*
 * Wraps a native certificate. The getters read its name, serial number, validity times, usage,
 * subject and issuer fields, and trust state through private native methods. The two time getters
 * wrap the native number in java.util.Date. verify and trust take raw int masks, which can be
 * built from AccCertificateUsage and AccCertificateTrustFlags values. getChain returns the chain
 * as an owning AccVariant, with the certificate itself included only if includeSelf is true.
 */
package com.garrobex.acc;

import java.util.Date;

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
		return new AccVariant(GetChain(handle, includeSelf), true);
	}
	private native void Verify(long handle, int usage);
	/**
	 * usage is a raw mask, e.g. AccCertificateUsage.SslClient.or(Signing).value() gives 17.
	 */
	public void verify(int usage) throws AccException
	{
		Verify(handle, usage);
	}
	private native void Trust(long handle, int trustFlags, boolean trust);
	/**
	 * trustFlags is a mask, e.g. Ssl.or(Email).value() gives 3; the trust argument says whether to
	 * set or clear trust for those flags.
	 */
	public void trust(int trustFlags, boolean trust) throws AccException
	{
		Trust(handle, trustFlags, trust);
	}
	private native String GetName(long handle);
	public String getName() throws AccException
	{
		return GetName(handle);
	}
	private native String GetSerialNumber(long handle);
	public String getSerialNumber() throws AccException
	{
		return GetSerialNumber(handle);
	}
	private native long GetIssueTime(long handle);
	public Date getIssueTime() throws AccException
	{
		// Date(long) reads the number as milliseconds since the epoch, so the native value must be
		// in that unit.
		return new Date(GetIssueTime(handle));
	}
	private native long GetExpireTime(long handle);
	public Date getExpireTime() throws AccException
	{
		return new Date(GetExpireTime(handle));
	}
	private native int GetUsage(long handle);
	public int getUsage() throws AccException
	{
		return GetUsage(handle);
	}
	private native String GetSubjectCommonName(long handle);
	public String getSubjectCommonName() throws AccException
	{
		return GetSubjectCommonName(handle);
	}
	private native String GetSubjectOrg(long handle);
	public String getSubjectOrg() throws AccException
	{
		return GetSubjectOrg(handle);
	}
	private native String GetSubjectOrgUnit(long handle);
	public String getSubjectOrgUnit() throws AccException
	{
		return GetSubjectOrgUnit(handle);
	}
	private native String GetSubjectDomainComponent(long handle);
	public String getSubjectDomainComponent() throws AccException
	{
		return GetSubjectDomainComponent(handle);
	}
	private native String GetSubjectEmailAddress(long handle);
	public String getSubjectEmailAddress() throws AccException
	{
		return GetSubjectEmailAddress(handle);
	}
	private native String GetIssuerCommonName(long handle);
	public String getIssuerCommonName() throws AccException
	{
		return GetIssuerCommonName(handle);
	}
	private native String GetIssuerOrg(long handle);
	public String getIssuerOrg() throws AccException
	{
		return GetIssuerOrg(handle);
	}
	private native String GetIssuerOrgUnit(long handle);
	public String getIssuerOrgUnit() throws AccException
	{
		return GetIssuerOrgUnit(handle);
	}
	private native String GetIssuerDomainComponent(long handle);
	public String getIssuerDomainComponent() throws AccException
	{
		return GetIssuerDomainComponent(handle);
	}
	private native int GetTrusted(long handle);
	public int getTrusted() throws AccException
	{
		return GetTrusted(handle);
	}
}
