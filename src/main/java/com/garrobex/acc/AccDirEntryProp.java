/*
 * Maps directory-entry field ids to enum constants; the ids do not follow declaration order, so
 * most lookups go through the linear scan.
 */
package com.garrobex.acc;

public enum AccDirEntryProp implements AccEnum
{
	UNKNOWNVALUE(-99999),
	
	UserName(9), FirstName(1), LastName(2), MiddleName(3), MaidenName(4), 
	NickName(12), StreetAddress(33), City(8), State(7), ZipCode(13), Country(6);
	
	private final int value;
	private int unknownValue;
	
	public final int value()
	{
		return this == AccDirEntryProp.UNKNOWNVALUE ? this.unknownValue : this.value;
	}
	
	public final boolean equals(int value)
	{
		return value() == value;
	}
	
    /**
     * Two different ids merge into UNKNOWNVALUE: FirstName.or(LastName) holds 1 | 2 = 3, which
     * equals MiddleName's id but is still returned as UNKNOWNVALUE.
     */
    public final AccDirEntryProp or(AccDirEntryProp option)
    {
    	if(this.value() != option.value())
    	{
    		AccDirEntryProp newOption = AccDirEntryProp.UNKNOWNVALUE;
    		newOption.unknownValue = this.value() | option.value();
    		return newOption;
    	}
    	else
    		return option;
    }
	
	private AccDirEntryProp(int value)
	{
		this.value = value;
	}

	public static AccDirEntryProp intToEnum(int value) 
	{
		// Index 8 holds City (8), so id 8 returns directly; id 9 finds State (7) at index 9 and is
		// matched by the scan as UserName; an unlisted id such as 5 returns UNKNOWNVALUE holding
		// 5.
		AccDirEntryProp e[] = AccDirEntryProp.class.getEnumConstants();
		
		/*Attempt to just access the value by its position*/
		if(value < e.length && value >= 0 && e[value].value == value)
			return e[value];
		
		/*We probably dont have all the consts in the enum. So lets do a linear search*/
		for (AccDirEntryProp v : e) 
			if (v.value == value)
				return v;
		
		AccDirEntryProp unknownEnum = AccDirEntryProp.UNKNOWNVALUE;
		unknownEnum.unknownValue = value;
		
		return unknownEnum;
	}
}
