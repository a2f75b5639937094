/*
 * Maps stats property codes 0 to 3 to constants, and returns UNKNOWNVALUE carrying the int for any
 * other code.
 */
package com.garrobex.acc;

public enum AccStatsProp implements AccEnum {
	UNKNOWNVALUE(-99999),
	Type(0),
	Count(1),
	UiActionId(2),
	UiActionSpecificData(3);
	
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
	 * Count.or(UiActionId) gives UNKNOWNVALUE holding 1|2 = 3, the same code as
	 * UiActionSpecificData.
	 */
	public final AccStatsProp or(final AccStatsProp rval) {
		if (this.value() != rval.value()) {
			UNKNOWNVALUE.unknownValue = (this.value() | rval.value());

			return UNKNOWNVALUE;
		}
		else {
			return rval;
		}
	}

	private int unknownValue;

	AccStatsProp(int value) {
		this.value = value;
	}

	public static AccStatsProp intToEnum(int val) {
		AccStatsProp[] values = AccStatsProp.class.getEnumConstants();

		// Each constant sits one index past its value, so this test never matches and the loop
		// finds Type through UiActionSpecificData.
		if ( (val < values.length) && (val >= 0) && (values[val].value == val)) {
			return values[val];
		}

		for (AccStatsProp v : values) {
			if (v.value == val) {
				return v;
			}
		}

		UNKNOWNVALUE.unknownValue = val;
		return UNKNOWNVALUE;
	}
}
