/*
 * Maps item property numbers 0 to 9 to constants, as used by AccBartItem.requestProperty.
 * UNKNOWNVALUE stands in for any other number by keeping that number in unknownValue.
 */
package com.garrobex.acc;

public enum AccBartItemProp implements AccEnum
{
	UNKNOWNVALUE(-99999),
	
	
	BartItemType(0),
	Official(1),
	Id(2),
	IdHex(3),
	MimeType(4),
	Data(5),
	DataObject(6),
	DataStream(7),
	BartUrl(8),
	Name(9);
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
	 * Unequal values combine bitwise into UNKNOWNVALUE, e.g. Official(1).or(Id(2)) gives value()
	 * 3; equal values return the argument.
	 */
	public final AccBartItemProp or(AccBartItemProp i)
	{
		if(value() != i.value())
		{
			AccBartItemProp value = UNKNOWNVALUE;
			value.unknownValue = value() | i.value();
			return value;
		}
		return i;
	}
	private AccBartItemProp(int value)
	{
		this.value = value;
	}
	/**
	 * The index check compares values[i].value with i; when it fails, the scan does the matching,
	 * e.g. 5 returns Data.
	 */
	public static AccBartItemProp intToEnum(int i)
    {
        AccBartItemProp[] values = AccBartItemProp.class.getEnumConstants();
        if (i < values.length && i >= 0 && values[i].value == i)
            return values[i];
        for (AccBartItemProp v: values)
        {
            if (v.value == i)
                return v;
        }
        
        AccBartItemProp value = UNKNOWNVALUE;
        value.unknownValue = i;
        return value;
    }
};
