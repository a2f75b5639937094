package com.garrobex.acc;

public enum AccCustomSessionProp implements AccEnum
{
	UNKNOWNVALUE(-99999),
	
	/**
	 * Values start at 1000, so the positional fast path never matches.
	 */
	Uuid(1000), Mode(1001);
	
	private final int value;
	private int unknownValue;
	
	public final int value()
	{
		return this == AccCustomSessionProp.UNKNOWNVALUE ? this.unknownValue : this.value;
	}
	
	public final boolean equals(int value)
	{
		return value() == value;
	}
	
    public final AccCustomSessionProp or(AccCustomSessionProp option)
    {
    	if(this.value() != option.value())
    	{
    		AccCustomSessionProp newOption = AccCustomSessionProp.UNKNOWNVALUE;
    		// OR of 1000 and 1001 gives 1001, which reports the same number as Mode but returns
    		// the UNKNOWNVALUE constant.
    		newOption.unknownValue = this.value() | option.value();
    		return newOption;
    	}
    	else
    		return option;
    }
	
	private AccCustomSessionProp(int value)
	{
		this.value = value;
	}

	public static AccCustomSessionProp intToEnum(int value) 
	{
		// Only two constants exist, so the linear search is short.
		AccCustomSessionProp e[] = AccCustomSessionProp.class.getEnumConstants();
		
		/*Attempt to just access the value by its position*/
		if(value < e.length && value >= 0 && e[value].value == value)
			return e[value];
		
		/*We probably dont have all the consts in the enum. So lets do a linear search*/
		for (AccCustomSessionProp v : e) 
			if (v.value == value)
				return v;
		
		AccCustomSessionProp unknownEnum = AccCustomSessionProp.UNKNOWNVALUE;
		// Overwrites the shared value seen by any earlier UNKNOWNVALUE result.
		unknownEnum.unknownValue = value;
		
		return unknownEnum;
	}
}
