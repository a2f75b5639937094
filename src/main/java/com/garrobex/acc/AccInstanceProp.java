/*
 * Converts native integer codes into constants; any code without a constant is returned as
 * UNKNOWNVALUE carrying it.
 */
package com.garrobex.acc;

/**
 * Instance property ids.
 */
public enum AccInstanceProp implements AccEnum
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

	/**
	 * When values differ, e.g. 2 and 4, the result is UNKNOWNVALUE with value() 6, held in a field
	 * shared with intToEnum; equal values return other.
	 */
	public final AccInstanceProp or(AccInstanceProp other) {
		if (this.value() != other.value()) {
			UNKNOWNVALUE.unknownValue = this.value() | other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccInstanceProp(int value) {
		this.value = value;
	}
	
	public static AccInstanceProp intToEnum(int i)
	{
		for(AccInstanceProp e : AccInstanceProp.class.getEnumConstants())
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
