/*
 * Maps security-manager property codes to constants. PasswordInited is the only named code, and
 * every other int returns UNKNOWNVALUE carrying that int.
 */
package com.garrobex.acc;

public enum AccSecurityManagerProp implements AccEnum {
	UNKNOWNVALUE(-99999),
	PasswordInited(0);
	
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

	public final AccSecurityManagerProp or(final AccSecurityManagerProp rval) {
		if (this.value() != rval.value()) {
			UNKNOWNVALUE.unknownValue = (this.value() | rval.value());

			return UNKNOWNVALUE;
		}
		else {
			return rval;
		}
	}

	/**
	 * Holds the int default 0 until intToEnum or or stores a value, so UNKNOWNVALUE.value() is 0
	 * before either runs.
	 */
	private int unknownValue;

	AccSecurityManagerProp(int value) {
		this.value = value;
	}

	public static AccSecurityManagerProp intToEnum(int val) {
		AccSecurityManagerProp[] values = AccSecurityManagerProp.class.getEnumConstants();

		// Index 0 holds UNKNOWNVALUE, so intToEnum(0) fails this test and the loop returns
		// PasswordInited.
		if ( (val < values.length) && (val >= 0) && (values[val].value == val)) {
			return values[val];
		}

		for (AccSecurityManagerProp v : values) {
			if (v.value == val) {
				return v;
			}
		}

		UNKNOWNVALUE.unknownValue = val;
		return UNKNOWNVALUE;
	}
}
