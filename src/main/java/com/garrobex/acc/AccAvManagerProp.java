/*
 * Converts native integer codes into constants, with UNKNOWNVALUE carrying any code that has no
 * constant of its own.
 */
package com.garrobex.acc;

/**
 * Audio/video manager property ids.
 */
public enum AccAvManagerProp implements AccEnum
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

	public final AccAvManagerProp or(AccAvManagerProp other) {
		if (this.value() != other.value()) {
			UNKNOWNVALUE.unknownValue = this.value() | other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccAvManagerProp(int value) {
		this.value = value;
	}
	
	public static AccAvManagerProp intToEnum(int i)
	{
		for(AccAvManagerProp e : AccAvManagerProp.class.getEnumConstants())
		{
			if(e.value==i)
			{
				return e;
			}
		}
		// For a code such as 7, value() now returns 7, held in the one shared field until a later
		// intToEnum or or call rewrites it.
		UNKNOWNVALUE.unknownValue = i;
		return UNKNOWNVALUE;
	}
}
