/*
 * Converts session state codes between ints and constants. Codes rise with declaration order from
 * Offline at 0 to Paused at 700, and any other int comes back as UNKNOWNVALUE carrying it.
 */
package com.garrobex.acc;

/***
 * State of a session
 */
public enum AccSessionState implements AccEnum {
	UNKNOWNVALUE(-99999),
	Offline(0),
	Disconnected(50),
	QueryingDcs(75),
	Connecting(100),
	Challenging(150),
	Validating(200),
	SecurId(210),
	SecurIdNextKey(211),
	Transferring(300),
	Negotiating(350),
	Starting(400),
	Online(500),
	WillShutdown(550),
	Shutdown(600),
	Paused(700);
	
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
	 * Challenging.or(Validating) gives UNKNOWNVALUE holding 150|200 = 222, a code that no constant
	 * has.
	 */
	public final AccSessionState or(final AccSessionState rval) {
		if (this.value() != rval.value()) {
			UNKNOWNVALUE.unknownValue = (this.value() | rval.value());

			return UNKNOWNVALUE;
		}
		else {
			return rval;
		}
	}

	private int unknownValue;

	AccSessionState(int value) {
		this.value = value;
	}

	public static AccSessionState intToEnum(int val) {
		AccSessionState[] values = AccSessionState.class.getEnumConstants();

		// Offline(0) is at index 1, and 0 to 15 pass the bounds but none of them matches, so every
		// named state is found by the loop.
		if ( (val < values.length) && (val >= 0) && (values[val].value == val)) {
			return values[val];
		}

		for (AccSessionState v : values) {
			if (v.value == val) {
				return v;
			}
		}

		UNKNOWNVALUE.unknownValue = val;
		return UNKNOWNVALUE;
	}
}
