/*
 * Maps the integer flag bits 1, 2 and 4 to constants. or() combines them into UNKNOWNVALUE, whose
 * single mutable field is shared by every caller.
 */
package com.garrobex.acc;

public enum AccImFlags implements AccEnum
{
	UNKNOWNVALUE(-99999),
	AutoResponse(1),
	Store(2),
	Rtim(4);

	private final int value;
	private int unknownValue;

	public final int value() {
		if (this == UNKNOWNVALUE)
			return unknownValue;
		return value;
	}

	public final boolean equals(int num) {
		return this.value() == num;
	}

	/**
	 * AutoResponse.or(Rtim) gives UNKNOWNVALUE holding 5. The next or() call or unmatched
	 * intToEnum call overwrites that number.
	 */
	public final AccImFlags or(AccImFlags other) {
		if (this.value() != other.value()) {
			UNKNOWNVALUE.unknownValue = this.value() |other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccImFlags(int value) {
		this.value = value;
	}
	
	/**
	 * Codes 1 and 2 match their index directly. Code 4 is found by the scan because Rtim sits at
	 * index 3.
	 */
	public static AccImFlags intToEnum(int i)
	{
		AccImFlags[] enumValues = AccImFlags.class.getEnumConstants();
		if (i < enumValues.length && i >= 0 && enumValues[i].value==i)
		{
			return enumValues[i];
		}
		for(AccImFlags e : enumValues)
		{
			if(e.value==i)
			{
				return e;
			}
		}
		UNKNOWNVALUE.unknownValue = i;
		return UNKNOWNVALUE;
	}
}
