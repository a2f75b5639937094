package com.garrobex.acc;

public enum AccEmoticonProp implements AccEnum
{
	UNKNOWNVALUE(-99999),
	
	/**
	 * Ids 0 to 4 are shifted one place from their positions by UNKNOWNVALUE.
	 */
	Data(0), Text(1), Description(2), DataStream(3), BartUrl(4);
	
	private final int value;
	private int unknownValue;
	
	public final int value()
	{
		return this == AccEmoticonProp.UNKNOWNVALUE ? this.unknownValue : this.value;
	}
	
	public final boolean equals(int value)
	{
		return value() == value;
	}
	
    public final AccEmoticonProp or(AccEmoticonProp option)
    {
    	if(this.value() != option.value())
    	{
    		AccEmoticonProp newOption = AccEmoticonProp.UNKNOWNVALUE;
    		// Combining two different ids stores their OR in the shared UNKNOWNVALUE.
    		newOption.unknownValue = this.value() | option.value();
    		return newOption;
    	}
    	else
    		return option;
    }
	
	private AccEmoticonProp(int value)
	{
		this.value = value;
	}

	public static AccEmoticonProp intToEnum(int value) 
	{
		// Positional lookup misses every constant here, so the linear search decides.
		AccEmoticonProp e[] = AccEmoticonProp.class.getEnumConstants();
		
		/*Attempt to just access the value by its position*/
		if(value < e.length && value >= 0 && e[value].value == value)
			return e[value];
		
		/*We probably dont have all the consts in the enum. So lets do a linear search*/
		for (AccEmoticonProp v : e) 
			if (v.value == value)
				return v;
		
		AccEmoticonProp unknownEnum = AccEmoticonProp.UNKNOWNVALUE;
		// Unknown ids overwrite the value any earlier UNKNOWNVALUE result reported.
		unknownEnum.unknownValue = value;
		
		return unknownEnum;
	}
}
