package com.garrobex.acc;

public enum AccCommandProp implements AccEnum
{
	UNKNOWNVALUE(-99999),
	
	/**
	 * Values 0 to 4 sit one place after their positions because UNKNOWNVALUE occupies index 0.
	 */
	Id(0), Text(1), SmallIconUrl(2), Flags(3), ParentId(4);
	
	private final int value;
	private int unknownValue;
	
	public final int value()
	{
		return this == AccCommandProp.UNKNOWNVALUE ? this.unknownValue : this.value;
	}
	
	public final boolean equals(int value)
	{
		return value() == value;
	}
	
    public final AccCommandProp or(AccCommandProp option)
    {
    	if(this.value() != option.value())
    	{
    		AccCommandProp newOption = AccCommandProp.UNKNOWNVALUE;
    		// Property ids are plain numbers, so OR-ing two of them gives an id that need not
    		// exist, e.g. Text | Flags = 1 | 3 = 3.
    		newOption.unknownValue = this.value() | option.value();
    		return newOption;
    	}
    	else
    		return option;
    }
	
	private AccCommandProp(int value)
	{
		this.value = value;
	}

	public static AccCommandProp intToEnum(int value) 
	{
		// For 1 the fast path checks e[1], which is Id with value 0, so the linear search finds
		// Text instead.
		AccCommandProp e[] = AccCommandProp.class.getEnumConstants();
		
		/*Attempt to just access the value by its position*/
		if(value < e.length && value >= 0 && e[value].value == value)
			return e[value];
		
		/*We probably dont have all the consts in the enum. So lets do a linear search*/
		for (AccCommandProp v : e) 
			if (v.value == value)
				return v;
		
		AccCommandProp unknownEnum = AccCommandProp.UNKNOWNVALUE;
		unknownEnum.unknownValue = value;
		
		return unknownEnum;
	}
}
