/*
 * Security flags for file transfers and file-sharing sessions, with codes 2 or 3, turned into the
 * int that the native send and create calls take. UNKNOWNVALUE carries any other code.
 */
package com.garrobex.acc;

public enum AccFileXferFlags implements AccEnum {

	UNKNOWNVALUE(-99999),
    	ForceNonSecure ( 2 ),
	    ForceSecure ( 3 );

	private final int value;
	private int unknownValue;
	
	/**
	 * This will return the integer value.
	 * @return Integer
	 */
	public final int value() {
		if(this == UNKNOWNVALUE)
			return unknownValue;
		return value;
	}
	
	public final boolean equals(int otherValue){
		return this.value() == otherValue;
	}
	
	public final AccFileXferFlags or (AccFileXferFlags otherValue){
		if(this.value() != otherValue.value()) {
			AccFileXferFlags temp = AccFileXferFlags.UNKNOWNVALUE;
			
			// ForceNonSecure (2) or ForceSecure (3) gives 2 | 3 = 3, which is returned as
			// UNKNOWNVALUE, not ForceSecure.
			temp.unknownValue = this.value() | otherValue.value();
			return temp;
		}
		return otherValue;
	}
	
	
    // Constructor to initiate value with the integer value passed
    AccFileXferFlags(int code) {
        this.value = code;
    }
	
    public static AccFileXferFlags intToEnum(int code) {
    	AccFileXferFlags[] values = AccFileXferFlags.class.getEnumConstants();
    	
        // values[2] is ForceSecure (3), so intToEnum(2) fails this test and the loop returns
        // ForceNonSecure.
        if(code < values.length && code >= 0 && values[code].value == code) {
            return values[code];
        } else {
        	for(AccFileXferFlags o : values) {
        		if(o.value == code)
        			return o;
        	}
        }
        AccFileXferFlags temp = AccFileXferFlags.UNKNOWNVALUE;
        temp.unknownValue = code;
        return temp;
    }
    
};
