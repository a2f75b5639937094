/*
 * Maps the track property numbers 0 to 2 to constants. UNKNOWNVALUE stands for any other number
 * and keeps that raw number in its unknownValue field.
 */
package com.garrobex.acc;

public enum AccAvTrackProp implements AccEnum
{
	UNKNOWNVALUE(-99999),
	
	
	Name(0),
	Link(1),
	ImageReferences(2);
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
	 * With unequal values this returns UNKNOWNVALUE holding the bitwise OR, e.g.
	 * Link(1).or(ImageReferences(2)) gives value() 3; with equal values it returns the argument.
	 */
	public final AccAvTrackProp or(AccAvTrackProp i)
	{
		if(value() != i.value())
		{
			AccAvTrackProp value = UNKNOWNVALUE;
			value.unknownValue = value() | i.value();
			return value;
		}
		return i;
	}
	private AccAvTrackProp(int value)
	{
		this.value = value;
	}
	/**
	 * values[0] is UNKNOWNVALUE, so the index check passes only when values[i].value equals i.
	 * Otherwise the scan finds the match, e.g. 1 is found as Link.
	 */
	public static AccAvTrackProp intToEnum(int i)
    {
        AccAvTrackProp[] values = AccAvTrackProp.class.getEnumConstants();
        if (i < values.length && i >= 0 && values[i].value == i)
            return values[i];
        for (AccAvTrackProp v: values)
        {
            if (v.value == i)
                return v;
        }
        
        AccAvTrackProp value = UNKNOWNVALUE;
        value.unknownValue = i;
        return value;
    }
};
