/*
 * Maps service-ticket property codes to constants. Codes fall in blocks of 0 to 4, 100 to 102 and
 * 200 to 202, and any other int comes back as UNKNOWNVALUE carrying it.
 */
package com.garrobex.acc;

public enum AccServiceTicketProp implements AccEnum {
	UNKNOWNVALUE(-99999),
	Identity(0),
	Service(1),
	ServerRealm(2),
	Version(3),
	UrlEncodedString(4),
	Ticket(100),
	TicketStream(101),
	TicketBase64(102),
	Authenticator(200),
	AuthenticatorStream(201),
	AuthenticatorBase64(202);
	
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
	 * Ticket.or(TicketStream) returns UNKNOWNVALUE holding 100|101 = 101, not TicketStream, though
	 * its equals(101) is then true.
	 */
	public final AccServiceTicketProp or(final AccServiceTicketProp rval) {
		if (this.value() != rval.value()) {
			UNKNOWNVALUE.unknownValue = (this.value() | rval.value());

			return UNKNOWNVALUE;
		}
		else {
			return rval;
		}
	}

	private int unknownValue;

	AccServiceTicketProp(int value) {
		this.value = value;
	}

	public static AccServiceTicketProp intToEnum(int val) {
		AccServiceTicketProp[] values = AccServiceTicketProp.class.getEnumConstants();

		// No constant sits at the index equal to its value, so every lookup reaches the loop.
		if ( (val < values.length) && (val >= 0) && (values[val].value == val)) {
			return values[val];
		}

		for (AccServiceTicketProp v : values) {
			if (v.value == val) {
				return v;
			}
		}

		UNKNOWNVALUE.unknownValue = val;
		return UNKNOWNVALUE;
	}
}
