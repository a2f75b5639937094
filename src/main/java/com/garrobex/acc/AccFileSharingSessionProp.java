/*
 * Lists the file-sharing session property codes, 1000 to 1004, and converts between codes and
 * constants. The shared UNKNOWNVALUE carries any code that no constant holds.
 */
package com.garrobex.acc;

public enum AccFileSharingSessionProp implements AccEnum {

	UNKNOWNVALUE(-99999),
    CanStop ( 1000 ),
    FileXferSession ( 1001 ),
    TopLevelListingCount ( 1002 ),
    XferringFileSharingItem ( 1003 ),
    AccessControlHook(1004);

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
	
	public final AccFileSharingSessionProp or (AccFileSharingSessionProp otherValue){
		if(this.value() != otherValue.value()) {
			AccFileSharingSessionProp temp = AccFileSharingSessionProp.UNKNOWNVALUE;
			
			temp.unknownValue = this.value() | otherValue.value();
			return temp;
		}
		return otherValue;
	}
	
	
    // Constructor to initiate value with the integer value passed
    AccFileSharingSessionProp(int code) {
        this.value = code;
    }
	
    public static AccFileSharingSessionProp intToEnum(int code) {
    	AccFileSharingSessionProp[] values = AccFileSharingSessionProp.class.getEnumConstants();
    	
        // Every code here is at least 1000 while the array holds six constants, so this index test
        // fails and the loop below does the lookup. For example, 1002 gives TopLevelListingCount.
        if(code < values.length && code >= 0 && values[code].value == code) {
            return values[code];
        } else {
        	for(AccFileSharingSessionProp o : values) {
        		if(o.value == code)
        			return o;
        	}
        }
        // On a miss the code is stored in the one UNKNOWNVALUE constant, replacing whatever an
        // earlier miss stored.
        AccFileSharingSessionProp temp = AccFileSharingSessionProp.UNKNOWNVALUE;
        temp.unknownValue = code;
        return temp;
    }
    
};
