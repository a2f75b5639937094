/*
 * Maps certificate trust flag bits 1, 2 and 4 to constants, which are combined through or into the
 * int mask that AccCertificate.trust takes. UNKNOWNVALUE carries combined or unmatched numbers.
 */
package com.garrobex.acc;

public enum AccCertificateTrustFlags implements AccEnum
{
	UNKNOWNVALUE(-99999),
	
	
	Ssl(1),
	Email(2),
	ObjectSigning(4);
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
	 * Distinct flags combine into UNKNOWNVALUE, e.g. Ssl(1).or(ObjectSigning(4)) gives value() 5;
	 * equal flags return the argument.
	 */
	public final AccCertificateTrustFlags or(AccCertificateTrustFlags i)
	{
		if(value() != i.value())
		{
			AccCertificateTrustFlags value = UNKNOWNVALUE;
			value.unknownValue = value() | i.value();
			return value;
		}
		return i;
	}
	private AccCertificateTrustFlags(int value)
	{
		this.value = value;
	}
	/**
	 * A combined mask such as 3 matches no constant and comes back as UNKNOWNVALUE with value() 3.
	 */
	public static AccCertificateTrustFlags intToEnum(int i)
    {
        AccCertificateTrustFlags[] values = AccCertificateTrustFlags.class.getEnumConstants();
        if (i < values.length && i >= 0 && values[i].value == i)
            return values[i];
        for (AccCertificateTrustFlags v: values)
        {
            if (v.value == i)
                return v;
        }
        
        AccCertificateTrustFlags value = UNKNOWNVALUE;
        value.unknownValue = i;
        return value;
    }
};
