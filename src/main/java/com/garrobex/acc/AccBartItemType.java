/*
 * Maps item type numbers to constants. The numbers are not contiguous (0 to 7, then 9, 11 and up
 * to 1024), so a lookup usually goes through the scan in intToEnum.
 */
package com.garrobex.acc;

public enum AccBartItemType implements AccEnum
{
	UNKNOWNVALUE(-99999),
	
	
	SmallIcon(0),
	BuddyIcon(1),
	StatusText(2),
	ArriveSound(3),
	RichName(4),
	SuperIcon(5),
	RadioStation(6),
	SuperIconTrigger(7),
	StatusTextLink(9),
	Location(11),
	BigIcon(12),
	StatusTextTimestamp(13),
	CurrentAvTrack(15),
	DepartSound(96),
	Wallpaper(129),
	ImSound(131),
	Badge(132),
	ImInitialSound(134),
	FlashWallpaper(136),
	ImmersiveWallpaper(137),
	
	EmoticonSet(1024);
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
	 * Unequal values give UNKNOWNVALUE carrying the bitwise OR, e.g. SmallIcon(0).or(BuddyIcon(1))
	 * gives 1 and not the BuddyIcon constant.
	 */
	public final AccBartItemType or(AccBartItemType i)
	{
		if(value() != i.value())
		{
			AccBartItemType value = UNKNOWNVALUE;
			value.unknownValue = value() | i.value();
			return value;
		}
		return i;
	}
	private AccBartItemType(int value)
	{
		this.value = value;
	}
	/**
	 * For a gapped number such as 96, the index check is skipped because 96 is past the array
	 * length; the scan then finds DepartSound.
	 */
	public static AccBartItemType intToEnum(int i)
    {
        AccBartItemType[] values = AccBartItemType.class.getEnumConstants();
        if (i < values.length && i >= 0 && values[i].value == i)
            return values[i];
        for (AccBartItemType v: values)
        {
            if (v.value == i)
                return v;
        }
        
        // Unmatched numbers, e.g. 8, come back as UNKNOWNVALUE with value() 8.
        AccBartItemType value = UNKNOWNVALUE;
        value.unknownValue = i;
        return value;
    }
};
