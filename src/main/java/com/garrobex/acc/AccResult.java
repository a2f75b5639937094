package com.garrobex.acc;

/**
 * Result codes as 32-bit ints. Error constants written as 0x8... hex literals are negative Java
 * ints.
 */
public enum AccResult implements AccEnum
{
	/**
	 * Placeholder for codes with no constant. Its value() returns the last number stored in
	 * unknownValue, not -99999.
	 */
	UNKNOWNVALUE(-99999),
	//!\brief
	/** 
	\return
	The method, function or operation was carried out successfully.
	*/
	ACC_S_OK(0),

	//!\brief
	/** 
	\return
	The <i>TRUE</i> counterpart to ACC_S_OK.
	*/	
	ACC_S_FALSE(1),

	//!\brief
	/**
	\return
	The value was unchanged.
	*/	
	ACC_S_NO_CHANGE(0x40201),

	////////////////////////////////////////////////////////////////
	// generic errors
	//
	//!\brief
	/*!
	\return
	An unexpected error has occurred.
	*/
	ACC_E_UNEXPECTED(0x8000ffff),

	//!\brief
	/*!
	\return
	A method, operation, or function was not implemented.
	*/
	ACC_E_NOTIMPL(0x80004001),

	//!\brief
	/*!
	\return
	A prerequisite operation, object, or interface was not present.
	*/								
	ACC_E_NOINTERFACE(0x80004002),

	//!\brief
	/*!
	\return
	The operation failed due to an invalid pointer.
	*/	
	ACC_E_POINTER(0x80004003),

	//!\brief
	/*!
	\return
	The operation was aborted.
	*/									
	ACC_E_ABORT(0x80004004),

	//!\brief
	/*!
	\return
	An operation failed for an unspecified reason.
	*/							
	ACC_E_FAIL(0x80004005),

	//!\brief
	/*!
	\return
	The parameters or data used by the operation were of an inappropriate type.
	*/							
	ACC_E_TYPEMISMATCH(0x80020005),

	//!\brief
	/*!
	\return
	An exception occurred during the operation.
	*/									
	ACC_E_EXCEPTION(0x80020009),

	//!\brief
	/*!
	\return
	The operation tried to access beyond the bounds of an array
	*/									
	ACC_E_BADINDEX(0x8002000b),

	//!\brief
	/*!
	\return
	Insufficient access rights.
	*/									
	ACC_E_ACCESSDENIED(0x80070005),

	//!\brief
	/*!
	\return
	The handle used by the operation was invalid
	*/ 
	ACC_E_HANDLE(0x80070006),

	//!\brief
	/*!
	\return
	The operation ran out of memory.
	*/								
	ACC_E_OUTOFMEMORY(0x8007000e),

	//!\brief
	/*!
	\return
	One or more arguments were invalid.
	*/								
	ACC_E_INVALIDARG(0x80070057),
	////////////////////////////////////////////////////////////////
	// ACC specific errors
	//
	//!\brief 
	/*!
	\return
	There were too many items already in the collection.
	*/
	ACC_E_TOO_MANY_ITEMS(0x80040200),

	//!\brief 
	/*!
	\remarks
	ACC was unable to process all of the data provided to it by the caller - probably too much was given.
	*/
	ACC_E_TOO_MUCH_DATA(0x80040201),

	//!\brief 
	/*!
	\return
	The item already existed.
	*/
	ACC_E_ALREADY_EXISTS(0x80040202),

	//!\brief
	/*!
	\return
	The queried data does not exist.
	*/
	ACC_E_NO_DATA(0x80040203),

	//!\brief 
	/*!
	\return
	The data was <i>not</i> in the expected form, encoding, or sequence
	*/
	ACC_E_INVALID_DATA(0x80040204),

	//!\brief 
	/*!
	\return
	The data contained a string or sequence of characters not permitted by the system.
	*/		
	ACC_E_BANNED_DATA(0x80040205),

	//!\brief 
	/*!
	\return
	Too many items matched the search criteria.
	*/	
	ACC_E_TOO_MANY_MATCHES(0x80040206),

	//!\brief 
	/*!
	\return
	A prior request for this data must be completed before it can be requested again.
	*/	
	ACC_E_MUST_REQUEST_DATA(0x80040207),

	ACC_E_RATE_LIMITED(0x80040210),

	ACC_E_NOT_LOGGED_ON(0x80040211),

	ACC_E_INVALID_CLIENT_INFO(0x80040212),

	ACC_E_INVALID_IDENTITY(0x80040213),

	ACC_E_SERVER_ERROR(0x80040214),

	ACC_E_TIMEOUT(0x80040215),

	/*!	\note
		A condition (feature bit) has been turned off 
		(i.e. the feature is disabled) that precludes the 
		desired behavior.
	*/
	ACC_E_FEATURE_DISABLED(0x80040216),

	/*!	\note
		A feature is not available.
	*/
	ACC_E_FEATURE_UNAVAILABLE(0x80040217),

	/*!	\note
		The caller has insufficient rights for the operation.
	*/
	ACC_E_INSUFFICIENT_RIGHTS(0x80040218),

	ACC_E_FILE_NOT_FOUND(0x80040220),

	ACC_E_WRITE_FAILED(0x80040221),

	ACC_E_INVALID_PASSWORD(0x80040222),

	ACC_E_READ_FAILED(0x80040223),

	ACC_E_INVALID_CHECKSUM(0x80040224),

	/**
	 * Shares its value with ACC_E_INVALID_CHECKSUM, so intToEnum returns ACC_E_INVALID_CHECKSUM
	 * for that number.
	 */
	ACC_E_FILE_CORRUPT(0x80040224),

	ACC_E_REQUEST_DENIED(0x80040225),

	ACC_E_NO_ADDRESS(0x80040226),

	ACC_E_UNSUPPORTED_CONVERSION(0x80040227),

	ACC_E_READ_ONLY(0x80040228),

	ACC_E_STORAGE_FULL(0x80040229),

	ACC_E_PEER_UNREACHABLE(0x80040325),

	ACC_E_BUDDYLIST_UNAVAILABLE(0x80040326),

	ACC_E_INVALID_SERVER_NAME(0x80040230),

	ACC_E_CONNECT_ERROR(0x80040231),

	ACC_E_INVALID_PROXY_NAME(0x80040232),

	ACC_E_PROXY_CONNECT_ERROR(0x80040233),

	ACC_E_PROXY_AUTH_ERROR(0x80040234),

	ACC_E_INVALID_TUNNEL_NAME(0x80040235),

	ACC_E_TUNNEL_CONNECT_ERROR(0x80040236),

	ACC_E_BUMPED(0x80040237),

	ACC_E_SSL_HANDSHAKE_ERROR(0x80040238),

	ACC_E_DISCONNECTED(0x8004023f),

	ACC_E_SUSPENDED_IDENTITY(0x80040240),

	ACC_E_MANDATORY_UPGRADE(0x80040241),

	ACC_E_INVALID_SECURID(0x80040242),

	ACC_E_NEED_CREDIT_CARD_VALIDATION(0x80040243),

	ACC_E_INVALID_LINK(0x80040244),

	ACC_E_BROKEN_LINK(0x80040245),

	ACC_E_NOT_FROM_FREE_AREA(0x80040250),

	ACC_E_PARENTAL_CONTROLS(0x80040251),

	ACC_E_SESSION_FULL(0x80040252),

	ACC_E_PAYMENT_REQUIRED(0x80040253),

	ACC_E_INVALID_SESSION_NAME(0x80040254),

	ACC_E_CANNOT_INITIATE_SESSION(0x80040255),

	ACC_E_SESSION_NOT_READY(0x80040256),

	ACC_E_USER_BLOCKED(0x80040260),

	ACC_E_USER_NOT_CAPABLE(0x80040261),

	ACC_E_USER_NOT_LOGGED_ON(0x80040262),

	ACC_E_USER_PARENTAL_CONTROLS(0x80040263),

	ACC_E_USER_INNOCENT(0x80040264),

	ACC_E_USER_IS_BUDDY(0x80040265),

	ACC_E_USER_IS_BOT(0x80040266),

	ACC_E_USER_DID_NOT_INITIATE(0x80040267),

	ACC_E_USER_AUTH_REQUIRED(0x80040268),

	ACC_E_USER_REJECTED(0x80040270),

	ACC_E_USER_UNAVAILABLE(0x80040271),

	ACC_E_VERSION_MISMATCH(0x80040272),

	ACC_E_SECURITY_MISMATCH(0x80040273),

	ACC_E_USER_BUSY(0x80040274),//!< Returned when attempt to invite when in talk

	ACC_E_USER_CANCELLED(0x80040278),

	ACC_E_USER_ABANDONED(0x80040279),

	ACC_E_ACCEPTED_ELSEWHERE(0x8004027a),

	ACC_E_USER_TIMEOUT(0x8004027b),

	ACC_E_USER_RATE_LIMITED(0x8004027c),

	ACC_E_SESSION_CLOSED(0x80040280),

	ACC_E_SESSION_EXPIRED(0x80040281),

	ACC_E_SESSION_SHUTDOWN(0x80040282),

	ACC_E_EJECTED(0x80040283),

	ACC_E_INVALID_SIGNATURE(0x80040300),

	ACC_E_SECURITY_LIB_LOAD_FAILED(0x80040301),

	ACC_E_EXPIRED_CERT(0x80040310),

	ACC_E_UNKNOWN_CERT_ISSUER(0x80040311),

	ACC_E_UNTRUSTED_CERT_ISSUER(0x80040312),

	ACC_E_INVALID_CERT_USAGE(0x80040313),

	ACC_E_REVOKED_CERT(0x80040314),

	ACC_E_NO_DEVICE(0x80040323),

	ACC_E_BUSY_DEVICE(0x80040324),

	ACC_E_PLUGIN_ABORTED_ACTION(0x80040400),

	ACC_E_PLUGIN_CONSUMED_ACTION(0x80040401),

	ACC_E_INVALID_KEY(0x80040410),

	ACC_E_RATE_LIMITED_KEY(0x80040411),

	ACC_E_EXPIRED_KEY(0x80040412),

	ACC_E_SUSPENDED_KEY(0x80040413),

	ACC_E_INVALID_FINGERPRINT(0x80040414);

	private final int value;
	/**
	 * For UNKNOWNVALUE this reports the stored unknown code rather than the constructor value.
	 */
	public final int value() { if (this == AccResult.UNKNOWNVALUE) { return unknownValue; } return value; }
	/**
	 * Compares using value(), so an unmapped code wrapped in UNKNOWNVALUE still compares equal to
	 * its raw int.
	 */
	public final boolean equals(int value) { return value() == value; }
	/**
	 * Equal codes return the argument unchanged. Otherwise the bitwise OR of both codes is stored
	 * in UNKNOWNVALUE and that constant is returned.
	 */
	public final AccResult or(AccResult accEnum) { 
		if (value() == accEnum.value()) { return accEnum; }
		AccResult accResult = AccResult.UNKNOWNVALUE;
		accResult.unknownValue = (value() | accEnum.value());
		return accResult; 
	}
	private int unknownValue;
	AccResult(int value)
	{
		this.value = value;
	}
	/**
	 * Maps a raw int to its constant. An unmatched int gives UNKNOWNVALUE with the int kept in
	 * unknownValue, and no exception is thrown.
	 */
	public static AccResult intToEnum(int value)
	{
		AccResult[] enumValues = AccResult.class.getEnumConstants();
		
		// Fast path, used only when the constant at array index value also has that value.
		// Negative error codes always skip it.
		if (value < enumValues.length && value >= 0) {
			if (enumValues[value].value == value) {
				return enumValues[value];
			}
		}
		
		// Linear scan that returns the first constant with a matching value, so earlier
		// declarations win over later duplicates.
		for (AccResult anEnum : enumValues) {
			if (anEnum.value == value) {
				return anEnum;
			}
		}

		AccResult accResult = AccResult.UNKNOWNVALUE;
		accResult.unknownValue = value;
		return accResult;
	}
}
