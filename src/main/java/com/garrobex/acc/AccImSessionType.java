/*
 * Maps native integer codes to constants, with UNKNOWNVALUE carrying any code that has no
 * dedicated constant.
 */
package com.garrobex.acc;

/**
 * Kinds of IM session.
 */
public enum AccImSessionType implements AccEnum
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

	public final AccImSessionType or(AccImSessionType other) {
		if (this.value() != other.value()) {
			UNKNOWNVALUE.unknownValue = this.value() | other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccImSessionType(int value) {
		this.value = value;
	}
	
	/**
	 * An unmatched code, e.g. 5, leaves value() of UNKNOWNVALUE at 5; because every caller shares
	 * that one field, the next unmatched lookup or differing or overwrites it.
	 */
	public static AccImSessionType intToEnum(int i)
	{
		for(AccImSessionType e : AccImSessionType.class.getEnumConstants())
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
