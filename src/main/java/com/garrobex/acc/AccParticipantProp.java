/*
 * Maps native integer codes to constants, using UNKNOWNVALUE to carry any code that lacks a
 * constant of its own.
 */
package com.garrobex.acc;

/**
 * Participant property ids.
 */
public enum AccParticipantProp implements AccEnum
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

	public final AccParticipantProp or(AccParticipantProp other) {
		if (this.value() != other.value()) {
			UNKNOWNVALUE.unknownValue = this.value() | other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccParticipantProp(int value) {
		this.value = value;
	}
	
	/**
	 * The loop compares each constant's fixed value; an unmatched code such as 3 gives
	 * UNKNOWNVALUE with value() 3 until another call rewrites its shared field.
	 */
	public static AccParticipantProp intToEnum(int i)
	{
		for(AccParticipantProp e : AccParticipantProp.class.getEnumConstants())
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
