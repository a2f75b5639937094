/*
 * Converts UI flag bits between ints and constants. Each named flag is a single power-of-two bit,
 * and combinations come back as UNKNOWNVALUE carrying the combined int.
 */
package com.garrobex.acc;

/***
 * Flags that control what UI features are shown to the end user
 */
public enum AccSessionUiFlags implements AccEnum {
	UNKNOWNVALUE(-99999),
	HideChangeEmail(1),
	HideConfirmEmail(2),
	HideFormatScreenName(4),
	HideSns(8),
	DisableAlerts(16),
	HideRegisStatusPref(32);
	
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
	 * HideChangeEmail.or(HideSns) gives UNKNOWNVALUE holding 1|8 = 9. Or-ing a flag with itself
	 * returns that flag unchanged.
	 */
	public final AccSessionUiFlags or(final AccSessionUiFlags rval) {
		if (this.value() != rval.value()) {
			UNKNOWNVALUE.unknownValue = (this.value() | rval.value());

			return UNKNOWNVALUE;
		}
		else {
			return rval;
		}
	}

	private int unknownValue;

	AccSessionUiFlags(int value) {
		this.value = value;
	}

	public static AccSessionUiFlags intToEnum(int val) {
		AccSessionUiFlags[] values = AccSessionUiFlags.class.getEnumConstants();

		// 1 and 2 hit at their own index. 4 finds HideSns(8) at index 4 and falls through to the
		// loop.
		if ( (val < values.length) && (val >= 0) && (values[val].value == val)) {
			return values[val];
		}

		for (AccSessionUiFlags v : values) {
			if (v.value == val) {
				return v;
			}
		}

		UNKNOWNVALUE.unknownValue = val;
		return UNKNOWNVALUE;
	}
}
