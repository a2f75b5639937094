/*
 * Maps certificate usage bits 1, 2, 16 and 32 to constants. These combine through or into the int
 * that AccCertificate.verify takes, and UNKNOWNVALUE carries any mixed or unmatched number.
 */
package com.garrobex.acc;

public enum AccCertificateUsage implements AccEnum
{
	UNKNOWNVALUE(-99999),
	
	
	SslClient(1),
	SslServer(2),
	Signing(16),
	Encryption(32);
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
	 * Different usages combine bitwise into UNKNOWNVALUE, e.g. SslServer(2).or(Encryption(32))
	 * gives 34.
	 */
	public final AccCertificateUsage or(AccCertificateUsage i)
	{
		if(value() != i.value())
		{
			AccCertificateUsage value = UNKNOWNVALUE;
			value.unknownValue = value() | i.value();
			return value;
		}
		return i;
	}
	private AccCertificateUsage(int value)
	{
		this.value = value;
	}
	/**
	 * 16 is past the array length, so the index check fails and the scan returns Signing. A mask
	 * such as 34 ends at UNKNOWNVALUE.
	 */
	public static AccCertificateUsage intToEnum(int i)
    {
        AccCertificateUsage[] values = AccCertificateUsage.class.getEnumConstants();
        if (i < values.length && i >= 0 && values[i].value == i)
            return values[i];
        for (AccCertificateUsage v: values)
        {
            if (v.value == i)
                return v;
        }
        
        AccCertificateUsage value = UNKNOWNVALUE;
        value.unknownValue = i;
        return value;
    }
};
