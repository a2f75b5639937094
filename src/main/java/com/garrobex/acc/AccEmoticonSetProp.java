/*
 * Maps integer codes to the emoticon-set property constants and back: value() gives a constant's
 * code, intToEnum looks a code up and or combines two codes. A code with no matching constant
 * comes back as the shared UNKNOWNVALUE, whose unknownValue field is overwritten by each such
 * intToEnum or or call.
 */
package com.garrobex.acc;

public enum AccEmoticonSetProp implements AccEnum {
	
	UNKNOWNVALUE(-99999),
	
	BartId ( 0 ),
	Description ( 1 ),
	PaletteIconData ( 2 ),
	PaletteIconDataStream ( 3 );
	
	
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
	
	public final AccEmoticonSetProp or(AccEmoticonSetProp otherValue){
		if(this.value() != otherValue.value()) {
			AccEmoticonSetProp temp = AccEmoticonSetProp.UNKNOWNVALUE;
			
			temp.unknownValue = this.value() | otherValue.value();
			return temp;
		}
		return otherValue;
	}
	
	
    // Constructor to initiate value with the integer value passed
    AccEmoticonSetProp(int code) {
        this.value = code;
    }
    
    public static AccEmoticonSetProp intToEnum(int code) {
    	AccEmoticonSetProp[] values = AccEmoticonSetProp.class.getEnumConstants();
    	
        // UNKNOWNVALUE comes first, so values[code] sits one place past its code. For 2, values[2]
        // is Description (1), so this test fails and the loop finds PaletteIconData.
        if(code < values.length && code >= 0 && values[code].value == code) {
            return values[code];
        } else {
        	for(AccEmoticonSetProp o : values) {
        		if(o.value == code)
        			return o;
        	}
        }
        AccEmoticonSetProp temp = AccEmoticonSetProp.UNKNOWNVALUE;
        temp.unknownValue = code;
        return temp;
    }

};
