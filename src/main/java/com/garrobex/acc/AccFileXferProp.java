/*
 * Numbers the file transfer properties 0 to 3, one per AccFileXfer getter, and converts between
 * codes and constants. Unmatched codes share the single UNKNOWNVALUE constant, whose stored code
 * changes with each miss.
 */
package com.garrobex.acc;

public enum AccFileXferProp implements AccEnum {

	UNKNOWNVALUE(-99999),
    	Bytes(0),
	    BytesXferred(1),
	    LocalPath(2),
	    Name(3);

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
	
	/**
	 * Compares by code, so UNKNOWNVALUE equals whatever code it last stored.
	 */
	public final boolean equals(int otherValue){
		return this.value() == otherValue;
	}
	
	public final AccFileXferProp or (AccFileXferProp otherValue){
		if(this.value() != otherValue.value()) {
			AccFileXferProp temp = AccFileXferProp.UNKNOWNVALUE;
			
			temp.unknownValue = this.value() | otherValue.value();
			return temp;
		}
		return otherValue;
	}
	
	
    // Constructor to initiate value with the integer value passed
    AccFileXferProp(int code) {
        this.value = code;
    }
	
    public static AccFileXferProp intToEnum(int code) {
    	AccFileXferProp[] values = AccFileXferProp.class.getEnumConstants();
    	
        // Because UNKNOWNVALUE is first, values[1] is Bytes (0), so intToEnum(1) fails here and
        // the loop returns BytesXferred.
        if(code < values.length && code >= 0 && values[code].value == code) {
            return values[code];
        } else {
        	for(AccFileXferProp o : values) {
        		if(o.value == code)
        			return o;
        	}
        }
        AccFileXferProp temp = AccFileXferProp.UNKNOWNVALUE;
        temp.unknownValue = code;
        return temp;
    }
    
};
