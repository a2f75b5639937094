package com.garrobex.acc;

/** AccException class
 * This class is used when an Exception is thrown by ACC, you can extract the 
 * Error code from here when needed.
 * */
public class AccException extends Exception {

	private static final long serialVersionUID = 5286867757448848463L;
	
	/**
	 * Holds the result code. It can be UNKNOWNVALUE when the native code is not a known AccResult.
	 */
	public AccResult errorCode;
	
	public AccException(String msg, int code) {
		super(msg);
		
		// Maps the raw native code to its enum constant. Unmatched codes become the shared unknown
		// value.
		this.errorCode = AccResult.intToEnum(code);
	}
	
	public AccException(AccResult code) {
		super();
		
		this.errorCode = code;
	}
}
