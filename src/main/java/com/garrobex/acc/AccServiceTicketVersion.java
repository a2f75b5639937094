/*
 * Maps service-ticket version numbers 5 and -1001 to constants, and returns UNKNOWNVALUE with the
 * given int for any other number.
 */
package com.garrobex.acc;

/***
 * Service ticket version
 */
public enum AccServiceTicketVersion implements AccEnum {
	UNKNOWNVALUE(-99999),
	KRB(5),
	REF(-1001);
	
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

	public final AccServiceTicketVersion or(final AccServiceTicketVersion rval) {
		if (this.value() != rval.value()) {
			UNKNOWNVALUE.unknownValue = (this.value() | rval.value());

			return UNKNOWNVALUE;
		}
		else {
			return rval;
		}
	}

	private int unknownValue;

	AccServiceTicketVersion(int value) {
		this.value = value;
	}

	public static AccServiceTicketVersion intToEnum(int val) {
		AccServiceTicketVersion[] values = AccServiceTicketVersion.class.getEnumConstants();

		// With three constants only 0 to 2 pass the bounds and none of them matches, so 5 and
		// -1001 are found by the loop.
		if ( (val < values.length) && (val >= 0) && (values[val].value == val)) {
			return values[val];
		}

		// The loop compares the declared field, so -99999 itself returns UNKNOWNVALUE without
		// storing it, keeping the value from any earlier call.
		for (AccServiceTicketVersion v : values) {
			if (v.value == val) {
				return v;
			}
		}

		UNKNOWNVALUE.unknownValue = val;
		return UNKNOWNVALUE;
	}
}
