package com.garrobex.acc;

public enum AccCustomSessionMode implements AccEnum
{
	UNKNOWNVALUE(-99999),
	
	/**
	 * Values 0 to 2 are offset by one from their positions, so intToEnum always uses the linear
	 * search.
	 */
	OfferAnswer(0), Streams(1), Message(2);
	
	private final int value;
	private int unknownValue;
	
	public final int value()
	{
		return this == AccCustomSessionMode.UNKNOWNVALUE ? this.unknownValue : this.value;
	}
	
	public final boolean equals(int value)
	{
		return value() == value;
	}
	
    public final AccCustomSessionMode or(AccCustomSessionMode option)
    {
    	if(this.value() != option.value())
    	{
    		AccCustomSessionMode newOption = AccCustomSessionMode.UNKNOWNVALUE;
    		// Modes are not flags; OR-ing two different modes gives a value with no matching
    		// constant, e.g. Streams | Message = 3.
    		newOption.unknownValue = this.value() | option.value();
    		return newOption;
    	}
    	else
    		return option;
    }
	
	private AccCustomSessionMode(int value)
	{
		this.value = value;
	}

	public static AccCustomSessionMode intToEnum(int value) 
	{
		// Positional lookup fails for every mode because UNKNOWNVALUE occupies index 0.
		AccCustomSessionMode e[] = AccCustomSessionMode.class.getEnumConstants();
		
		/*Attempt to just access the value by its position*/
		if(value < e.length && value >= 0 && e[value].value == value)
			return e[value];
		
		/*We probably dont have all the consts in the enum. So lets do a linear search*/
		for (AccCustomSessionMode v : e) 
			if (v.value == value)
				return v;
		
		AccCustomSessionMode unknownEnum = AccCustomSessionMode.UNKNOWNVALUE;
		// Unknown modes from the native side survive in the shared UNKNOWNVALUE until the next
		// overwrite.
		unknownEnum.unknownValue = value;
		
		return unknownEnum;
	}
}
