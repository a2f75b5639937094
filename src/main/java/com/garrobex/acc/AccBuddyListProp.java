/*
 * Maps buddy list property numbers to constants, where Session uses -1 and the limits and Ready
 * use 0 to 5. UNKNOWNVALUE keeps any other number in unknownValue.
 */
package com.garrobex.acc;

public enum AccBuddyListProp implements AccEnum
{
	UNKNOWNVALUE(-99999),
	
	
	Session(-1),
	MaxGroupCount(0),
	MaxBuddyCount(1),
	MaxGroupNameLength(2),
	MaxBuddyNameLength(3),
	MaxBuddyCountPerGroup(4),
	Ready(5);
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
	 * Unequal values give UNKNOWNVALUE holding the bitwise OR, e.g.
	 * MaxBuddyCount(1).or(MaxGroupNameLength(2)) gives 3.
	 */
	public final AccBuddyListProp or(AccBuddyListProp i)
	{
		if(value() != i.value())
		{
			AccBuddyListProp value = UNKNOWNVALUE;
			value.unknownValue = value() | i.value();
			return value;
		}
		return i;
	}
	private AccBuddyListProp(int value)
	{
		this.value = value;
	}
	/**
	 * For -1, the index check fails at i >= 0 and the scan returns Session. For 0, values[0] is
	 * UNKNOWNVALUE, so the scan returns MaxGroupCount.
	 */
	public static AccBuddyListProp intToEnum(int i)
    {
        AccBuddyListProp[] values = AccBuddyListProp.class.getEnumConstants();
        if (i < values.length && i >= 0 && values[i].value == i)
            return values[i];
        for (AccBuddyListProp v: values)
        {
            if (v.value == i)
                return v;
        }
        
        AccBuddyListProp value = UNKNOWNVALUE;
        value.unknownValue = i;
        return value;
    }
};
