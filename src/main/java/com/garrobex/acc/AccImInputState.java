/*
 * Turns native integer codes into constants, returning UNKNOWNVALUE for any code lacking a
 * constant and recording that code.
 */
package com.garrobex.acc;

/**
 * Typing states of an IM session's participant.
 */
public enum AccImInputState implements AccEnum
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

	public final AccImInputState or(AccImInputState other) {
		if (this.value() != other.value()) {
			UNKNOWNVALUE.unknownValue = this.value() | other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccImInputState(int value) {
		this.value = value;
	}
	
	/**
	 * Compares i with each constant's own value; failing that, e.g. for 9, UNKNOWNVALUE is
	 * returned and reports 9 until the shared field is written again.
	 */
	public static AccImInputState intToEnum(int i)
	{
		for(AccImInputState e : AccImInputState.class.getEnumConstants())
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
