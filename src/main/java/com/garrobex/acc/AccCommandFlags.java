/*
 * Maps command flag bits to enum constants; each named flag is a distinct power of two, and or
 * merges two flags into the shared UNKNOWNVALUE constant holding their bitwise union.
 */
package com.garrobex.acc;

public enum AccCommandFlags implements AccEnum
{
	UNKNOWNVALUE(-99999),
	
	BuddyCentric(1), ActionsUi(2), BuddyUi(4), GroupUi(8), ImSessionUi(16), 
	PreferencesUi(32), AboutUi(64), PresenceUi(128), UninstallUi(256);
	
	private final int value;
	private int unknownValue;
	
	public final int value()
	{
		return this == AccCommandFlags.UNKNOWNVALUE ? this.unknownValue : this.value;
	}
	
	public final boolean equals(int value)
	{
		return value() == value;
	}
	
    /**
     * BuddyUi.or(GroupUi) returns UNKNOWNVALUE carrying 4 | 8 = 12; or-ing a flag with itself
     * returns the argument unchanged.
     */
    public final AccCommandFlags or(AccCommandFlags option)
    {
    	if(this.value() != option.value())
    	{
    		AccCommandFlags newOption = AccCommandFlags.UNKNOWNVALUE;
    		newOption.unknownValue = this.value() | option.value();
    		return newOption;
    	}
    	else
    		return option;
    }
	
	private AccCommandFlags(int value)
	{
		this.value = value;
	}

	public static AccCommandFlags intToEnum(int value) 
	{
		// The index shortcut only matches BuddyCentric at 1 and ActionsUi at 2; value 4 finds
		// GroupUi (8) at index 4 and is matched by the scan as BuddyUi, and 12 matches nothing and
		// returns UNKNOWNVALUE holding 12.
		AccCommandFlags e[] = AccCommandFlags.class.getEnumConstants();
		
		/*Attempt to just access the value by its position*/
		if(value < e.length && value >= 0 && e[value].value == value)
			return e[value];
		
		/*We probably dont have all the consts in the enum. So lets do a linear search*/
		for (AccCommandFlags v : e) 
			if (v.value == value)
				return v;
		
		AccCommandFlags unknownEnum = AccCommandFlags.UNKNOWNVALUE;
		unknownEnum.unknownValue = value;
		
		return unknownEnum;
	}
}
