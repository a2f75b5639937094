/*
 * Names the integer ids of a group, with Session at -1 and the rest at 0 to 9. UNKNOWNVALUE holds
 * any other id in one mutable field shared across callers.
 */
package com.garrobex.acc;

public enum AccGroupProp implements AccEnum
{
	UNKNOWNVALUE(-99999),
	Session(-1),
	Name(0),
	OnlineCount(1),
	Collapsed(2),
	Shared(3),
	RecentBuddies(4),
	Smart(5),
	ReadOnly(6),
	SynchronizedStorageType(7),
	SynchronizedStorageName(8),
	Offline(9);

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
	 * Because Session is -1 and so has every bit set, Session.or(Name) yields UNKNOWNVALUE holding
	 * -1, which is the same number as Session.
	 */
	public final AccGroupProp or(AccGroupProp other) {
		if (this.value() != other.value()) {
			// Uses value(), so UNKNOWNVALUE on the left gives its stored value; the shared result
			// slot is overwritten on each call.
			UNKNOWNVALUE.unknownValue = this.value() |other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccGroupProp(int value) {
		this.value = value;
	}
	
	/**
	 * Each id sits two below its array index (Name is at index 2 with id 0), so the shortcut never
	 * fires. intToEnum(2) therefore scans and returns Collapsed.
	 */
	public static AccGroupProp intToEnum(int i)
	{
		AccGroupProp[] enumValues = AccGroupProp.class.getEnumConstants();
		if (i < enumValues.length && i >= 0 && enumValues[i].value==i)
		{
			return enumValues[i];
		}
		for(AccGroupProp e : enumValues)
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
