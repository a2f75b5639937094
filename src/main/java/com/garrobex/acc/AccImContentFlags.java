/*
 * Maps the integer flags 1, 2 and 3 to constants, and UNKNOWNVALUE holds any other number in one
 * shared mutable field.
 */
package com.garrobex.acc;

public enum AccImContentFlags implements AccEnum
{
	UNKNOWNVALUE(-99999),
	Image(1),
	Video(2),
	All(3);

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
	 * Image.or(Video) gives UNKNOWNVALUE holding 3, not the All constant, even though equals(3) is
	 * true for both. All.or(All) returns All itself.
	 */
	public final AccImContentFlags or(AccImContentFlags other) {
		if (this.value() != other.value()) {
			UNKNOWNVALUE.unknownValue = this.value() |other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccImContentFlags(int value) {
		this.value = value;
	}
	
	/**
	 * Codes 1 to 3 match their index and return at once. intToEnum(0) matches nothing and returns
	 * UNKNOWNVALUE holding 0.
	 */
	public static AccImContentFlags intToEnum(int i)
	{
		AccImContentFlags[] enumValues = AccImContentFlags.class.getEnumConstants();
		if (i < enumValues.length && i >= 0 && enumValues[i].value==i)
		{
			return enumValues[i];
		}
		for(AccImContentFlags e : enumValues)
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
