/*
 * Maps native integer codes onto constants; codes without their own constant come back as
 * UNKNOWNVALUE, which holds the code.
 */
package com.garrobex.acc;

/**
 * Kinds of audio/video stream.
 */
public enum AccAvStreamType implements AccEnum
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

	public final AccAvStreamType or(AccAvStreamType other) {
		// Differing values, e.g. 1 and 2, give UNKNOWNVALUE with value() 3, stored in the same
		// shared field that intToEnum writes, so the last call wins.
		if (this.value() != other.value()) {
			UNKNOWNVALUE.unknownValue = this.value() | other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccAvStreamType(int value) {
		this.value = value;
	}
	
	public static AccAvStreamType intToEnum(int i)
	{
		for(AccAvStreamType e : AccAvStreamType.class.getEnumConstants())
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
