/*
 * Converts secondary-session state codes between ints and constants. Codes with no constant come
 * back as UNKNOWNVALUE, which reports the last int stored in its shared unknownValue field.
 */
package com.garrobex.acc;

/***
 * Secondary session states
 */
public enum AccSecondarySessionState implements AccEnum {
	UNKNOWNVALUE(-99999),
	Offline(0),
	ReceivedProposal(50),
	SentProposal(75),
	Connecting(100),
	Online(500),
	Paused(600);
	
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
	 * Connecting.or(Online) gives UNKNOWNVALUE holding 100|500 = 500, so its equals(500) is true
	 * though it is not Online.
	 */
	public final AccSecondarySessionState or(final AccSecondarySessionState rval) {
		if (this.value() != rval.value()) {
			UNKNOWNVALUE.unknownValue = (this.value() | rval.value());

			return UNKNOWNVALUE;
		}
		else {
			return rval;
		}
	}

	private int unknownValue;

	AccSecondarySessionState(int value) {
		this.value = value;
	}

	public static AccSecondarySessionState intToEnum(int val) {
		AccSecondarySessionState[] values = AccSecondarySessionState.class.getEnumConstants();

		// Offline(0) sits at index 1 behind UNKNOWNVALUE, so 0 misses here and is found by the
		// loop.
		if ( (val < values.length) && (val >= 0) && (values[val].value == val)) {
			return values[val];
		}

		for (AccSecondarySessionState v : values) {
			if (v.value == val) {
				return v;
			}
		}

		UNKNOWNVALUE.unknownValue = val;
		return UNKNOWNVALUE;
	}
}
