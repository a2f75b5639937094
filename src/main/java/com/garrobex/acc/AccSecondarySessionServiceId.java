/*
 * Converts secondary-session service ids between ints and constants. UNKNOWNVALUE stands for any
 * int that has no constant and reports that int through its mutable unknownValue field.
 */
package com.garrobex.acc;

/***
 * Service ids of secondary sessions.
 */
public enum AccSecondarySessionServiceId implements AccEnum {
	UNKNOWNVALUE(-99999),
	Im(1),
	AudioVideo(2),
	FileXfer(3),
	FileSharing(4),
	ShareBuddies(5),
	Custom(6);
	
	private final int value;

	public final int value() {
		if (this != UNKNOWNVALUE) {
			return value;
		}
		else {
			return unknownValue;
		}
	}
	
	public final boolean equals(int rval) {
		return (this.value() == rval);
	}

	/**
	 * Differing values yield UNKNOWNVALUE holding their bitwise OR, even if a named constant owns
	 * that value: Im.or(AudioVideo) holds 3, not FileXfer.
	 */
	public final AccSecondarySessionServiceId or(final AccSecondarySessionServiceId rval) {
		if (this.value() != rval.value()) {
			UNKNOWNVALUE.unknownValue = (this.value() | rval.value());

			return UNKNOWNVALUE;
		}
		else {
			return rval;
		}
	}

	private int unknownValue;

	AccSecondarySessionServiceId(int value) {
		this.value = value;
	}

	public static AccSecondarySessionServiceId intToEnum(int val) {
		AccSecondarySessionServiceId[] values = AccSecondarySessionServiceId.class.getEnumConstants();

		// Im through Custom sit at the index equal to their value, so 1 to 6 return here.
		if ( (val < values.length) && (val >= 0) && (values[val].value == val)) {
			return values[val];
		}

		for (AccSecondarySessionServiceId v : values) {
			if (v.value == val) {
				return v;
			}
		}

		UNKNOWNVALUE.unknownValue = val;
		return UNKNOWNVALUE;
	}
}
