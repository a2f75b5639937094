/*
 * Maps the integer codes 0, 2 and 4 to constants, and UNKNOWNVALUE holds any other code in one
 * mutable field shared by all callers.
 */
package com.garrobex.acc;

public enum AccImExchange implements AccEnum
{
	UNKNOWNVALUE(-99999),
	PrivateAutomatic(0),
	PrivateSecure(2),
	PrivateNonSecure(4);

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
	 * PrivateAutomatic.or(PrivateSecure) is 0 | 2 = 2, which is returned as UNKNOWNVALUE holding 2
	 * rather than as the PrivateSecure constant.
	 */
	public final AccImExchange or(AccImExchange other) {
		if (this.value() != other.value()) {
			// Uses value(), so UNKNOWNVALUE on the left contributes its stored value; the shared
			// slot is overwritten each call.
			UNKNOWNVALUE.unknownValue = this.value() |other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccImExchange(int value) {
		this.value = value;
	}
	
	/**
	 * Only code 2 hits the index shortcut, because PrivateSecure sits at index 2. Codes 0 and 4
	 * are found by the scan.
	 */
	public static AccImExchange intToEnum(int i)
	{
		AccImExchange[] enumValues = AccImExchange.class.getEnumConstants();
		if (i < enumValues.length && i >= 0 && enumValues[i].value==i)
		{
			return enumValues[i];
		}
		for(AccImExchange e : enumValues)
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
