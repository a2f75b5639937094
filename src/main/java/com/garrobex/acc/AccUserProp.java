/*
 * Converts native integer codes into constants, returning UNKNOWNVALUE with the code for anything
 * unmatched.
 */
package com.garrobex.acc;

/**
 * User property ids.
 */
public enum AccUserProp implements AccEnum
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

	public final AccUserProp or(AccUserProp other) {
		if (this.value() != other.value()) {
			UNKNOWNVALUE.unknownValue = this.value() | other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccUserProp(int value) {
		this.value = value;
	}
	
	public static AccUserProp intToEnum(int i)
	{
		for(AccUserProp e : AccUserProp.class.getEnumConstants())
		{
			if(e.value==i)
			{
				return e;
			}
		}
		// For an unmatched code such as 12, value() of UNKNOWNVALUE becomes 12; since the field is
		// shared, a later unmatched lookup or differing or replaces it.
		UNKNOWNVALUE.unknownValue = i;
		return UNKNOWNVALUE;
	}
}
