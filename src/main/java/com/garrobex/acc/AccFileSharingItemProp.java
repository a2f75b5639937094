/*
 * Numbers the file-sharing item properties 0 through 12, one per AccFileSharingItem getter name,
 * and converts between constants and codes. Unmatched or combined codes are returned as the shared
 * UNKNOWNVALUE. Its stored code is replaced by every intToEnum miss and by every or of two
 * differing values.
 */
package com.garrobex.acc;

public enum AccFileSharingItemProp implements AccEnum {
	
	UNKNOWNVALUE(-99999),
	
    IsDirectory ( 0 ),
    ListingCount ( 1 ),
    LocalPath ( 2 ),
    ParentItem ( 3 ),
    RemoteName ( 4 ),
    RemotePath ( 5 ),
    FileBytes ( 6 ),
    FileMacCreator ( 7 ),
    FileMacFlags ( 8 ),
    FileMacType ( 9 ),
    FileTimeCreated ( 10 ),
    FileTimeModified ( 11 ),
    FileSharingSession(12);
	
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
	
	public final AccFileSharingItemProp or(AccFileSharingItemProp otherValue){
		if(this.value() != otherValue.value()) {
			AccFileSharingItemProp temp = AccFileSharingItemProp.UNKNOWNVALUE;
			
			// This is a bitwise OR of the two codes. For example, RemoteName (4) or ParentItem (3)
			// gives 7, which is FileMacFlags' code, but the result is still UNKNOWNVALUE.
			temp.unknownValue = this.value() | otherValue.value();
			return temp;
		}
		return otherValue;
	}
	
	
    // Constructor to initiate value with the integer value passed
    AccFileSharingItemProp(int code) {
        this.value = code;
    }
    
    public static AccFileSharingItemProp intToEnum(int code) {
    	AccFileSharingItemProp[] values = AccFileSharingItemProp.class.getEnumConstants();
    	
        if(code < values.length && code >= 0 && values[code].value == code) {
            return values[code];
        } else {
        	for(AccFileSharingItemProp o : values) {
        		if(o.value == code)
        			return o;
        	}
        }
        AccFileSharingItemProp temp = AccFileSharingItemProp.UNKNOWNVALUE;
        temp.unknownValue = code;
        return temp;
    }

};
