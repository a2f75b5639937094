/*
 * Maps client-information property ids to enum constants and back, with UNKNOWNVALUE carrying any
 * id or combination that the other constants lack.
 */
package com.garrobex.acc;

public enum AccClientInfoProp implements AccEnum
{
	UNKNOWNVALUE(-99999),
	
	Description(0), DistributionChannel(2), MajorVersion(8), MinorVersion(9), PointVersion(10), 
	BuildNumber(11), Language(16), Country(17);
	
	private final int value;
	/**
	 * Only UNKNOWNVALUE uses this field; it starts at 0 and holds the raw id last written by or or
	 * intToEnum.
	 */
	private int unknownValue;
	
	public final int value()
	{
		return this == AccClientInfoProp.UNKNOWNVALUE ? this.unknownValue : this.value;
	}
	
	public final boolean equals(int value)
	{
		return value() == value;
	}
	
    public final AccClientInfoProp or(AccClientInfoProp option)
    {
    	// Different ids are merged bitwise into UNKNOWNVALUE: Description.or(DistributionChannel)
    	// yields UNKNOWNVALUE holding 0 | 2 = 2, not DistributionChannel; equal ids return the
    	// argument.
    	if(this.value() != option.value())
    	{
    		AccClientInfoProp newOption = AccClientInfoProp.UNKNOWNVALUE;
    		newOption.unknownValue = this.value() | option.value();
    		return newOption;
    	}
    	else
    		return option;
    }
	
	private AccClientInfoProp(int value)
	{
		this.value = value;
	}

	public static AccClientInfoProp intToEnum(int value) 
	{
		// Constants come back in declaration order, so UNKNOWNVALUE sits at index 0: id 2 hits
		// DistributionChannel at index 2 directly, while id 0 finds -99999 there and falls through
		// to the scan, which returns Description.
		AccClientInfoProp e[] = AccClientInfoProp.class.getEnumConstants();
		
		/*Attempt to just access the value by its position*/
		if(value < e.length && value >= 0 && e[value].value == value)
			return e[value];
		
		/*We probably dont have all the consts in the enum. So lets do a linear search*/
		for (AccClientInfoProp v : e) 
			if (v.value == value)
				return v;
		
		AccClientInfoProp unknownEnum = AccClientInfoProp.UNKNOWNVALUE;
		unknownEnum.unknownValue = value;
		
		return unknownEnum;
	}
}
