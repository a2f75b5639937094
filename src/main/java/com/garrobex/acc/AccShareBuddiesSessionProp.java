/*
 * Maps ShareBuddies session property codes to constants. Groups, code 1000, is the only named one,
 * and any other int returns UNKNOWNVALUE carrying it.
 */
package com.garrobex.acc;

public enum AccShareBuddiesSessionProp implements AccEnum {
	UNKNOWNVALUE(-99999),
	Groups(1000);
	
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

	public final AccShareBuddiesSessionProp or(final AccShareBuddiesSessionProp rval) {
		if (this.value() != rval.value()) {
			// Groups.or(Groups) returns Groups. Any pair that includes UNKNOWNVALUE ORs in its
			// currently stored value.
			UNKNOWNVALUE.unknownValue = (this.value() | rval.value());

			return UNKNOWNVALUE;
		}
		else {
			return rval;
		}
	}

	private int unknownValue;

	AccShareBuddiesSessionProp(int value) {
		this.value = value;
	}

	public static AccShareBuddiesSessionProp intToEnum(int val) {
		AccShareBuddiesSessionProp[] values = AccShareBuddiesSessionProp.class.getEnumConstants();

		// With two constants only 0 and 1 pass the bounds and neither matches, so 1000 is found by
		// the loop.
		if ( (val < values.length) && (val >= 0) && (values[val].value == val)) {
			return values[val];
		}

		for (AccShareBuddiesSessionProp v : values) {
			if (v.value == val) {
				return v;
			}
		}

		UNKNOWNVALUE.unknownValue = val;
		return UNKNOWNVALUE;
	}
}
