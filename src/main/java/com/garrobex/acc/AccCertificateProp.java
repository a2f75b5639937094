/*
 * Maps certificate property numbers to constants, in blocks: 0 to 4 general, 10 to 14 subject, 20
 * to 23 issuer, and 30 trusted. UNKNOWNVALUE keeps any other number.
 */
package com.garrobex.acc;

public enum AccCertificateProp implements AccEnum
{
	UNKNOWNVALUE(-99999),
	
	
	Name(0),
	SerialNumber(1),
	IssueTime(2),
	ExpireTime(3),
	Usage(4),
	SubjectCommonName(10),
	SubjectOrg(11),
	SubjectOrgUnit(12),
	SubjectDomainComponent(13),
	SubjectEmailAddress(14),
	IssuerCommonName(20),
	IssuerOrg(21),
	IssuerOrgUnit(22),
	IssuerDomainComponent(23),
	Trusted(30);
	private final int value;
	private int unknownValue;
	public final int value()
	{
		if(this.equals(UNKNOWNVALUE))
			return unknownValue;
		return value;
	}
	public final boolean equals(int i)
	{
		return value() == i;
	}
	/**
	 * Unequal values give UNKNOWNVALUE with the bitwise OR, e.g.
	 * SubjectCommonName(10).or(IssuerCommonName(20)) gives 30, which is the same number as
	 * Trusted.
	 */
	public final AccCertificateProp or(AccCertificateProp i)
	{
		if(value() != i.value())
		{
			AccCertificateProp value = UNKNOWNVALUE;
			value.unknownValue = value() | i.value();
			return value;
		}
		return i;
	}
	private AccCertificateProp(int value)
	{
		this.value = value;
	}
	/**
	 * Numbers in the upper blocks fail the index check, so the scan resolves them, e.g. 21 returns
	 * IssuerOrg.
	 */
	public static AccCertificateProp intToEnum(int i)
    {
        AccCertificateProp[] values = AccCertificateProp.class.getEnumConstants();
        if (i < values.length && i >= 0 && values[i].value == i)
            return values[i];
        for (AccCertificateProp v: values)
        {
            if (v.value == i)
                return v;
        }
        
        AccCertificateProp value = UNKNOWNVALUE;
        value.unknownValue = i;
        return value;
    }
};
