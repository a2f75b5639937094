/*
 * Maps the integer collision codes 0 to 4 to named constants, and UNKNOWNVALUE carries any other
 * code in one mutable field. intToEnum turns an int into a constant, value() turns it back, and
 * or() combines two codes bitwise.
 */
package com.garrobex.acc;

public enum AccFileXferSessionCollisionAction implements AccEnum
{
	UNKNOWNVALUE(-99999),
	SaveAs(0),
	Skip(1),
	Replace(2),
	SkipAll(3),
	ReplaceAll(4);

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

	public final AccFileXferSessionCollisionAction or(AccFileXferSessionCollisionAction other) {
		if (this.value() != other.value()) {
			// Uses value(), so UNKNOWNVALUE on the left contributes its stored value. The shared
			// slot is overwritten by each call.
			UNKNOWNVALUE.unknownValue = this.value() |other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccFileXferSessionCollisionAction(int value) {
		this.value = value;
	}
	
	/**
	 * The index shortcut never matches here because each code is one below its position (Skip sits
	 * at index 2 with code 1), so lookup always falls to the scan. For example, intToEnum(7)
	 * returns UNKNOWNVALUE holding 7.
	 */
	public static AccFileXferSessionCollisionAction intToEnum(int i)
	{
		AccFileXferSessionCollisionAction[] enumValues = AccFileXferSessionCollisionAction.class.getEnumConstants();
		if (i < enumValues.length && i >= 0 && enumValues[i].value==i)
		{
			return enumValues[i];
		}
		for(AccFileXferSessionCollisionAction e : enumValues)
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
