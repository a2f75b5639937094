/*
 * Maps native integer codes to constants; an unmatched code comes back as UNKNOWNVALUE, which
 * holds that code.
 */
package com.garrobex.acc;

/**
 * Rate limit states of an IM session.
 */
public enum AccRateState implements AccEnum
{
	UNKNOWNVALUE(-99999);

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

	public final AccRateState or(AccRateState other) {
		// Differing values, e.g. 1 and 8, yield UNKNOWNVALUE with value() 9 in the field that
		// intToEnum also writes; equal values simply return other.
		if (this.value() != other.value()) {
			UNKNOWNVALUE.unknownValue = this.value() | other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccRateState(int value) {
		this.value = value;
	}
	
	public static AccRateState intToEnum(int i)
	{
		for(AccRateState e : AccRateState.class.getEnumConstants())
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
