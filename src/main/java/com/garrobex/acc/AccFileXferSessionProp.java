/*
 * Names the integer ids 1000 to 1010, and UNKNOWNVALUE holds any other id in one mutable field
 * shared by all callers. intToEnum maps ids to constants and value() maps them back.
 */
package com.garrobex.acc;

public enum AccFileXferSessionProp implements AccEnum
{
	UNKNOWNVALUE(-99999),
	CurrentFileXfer(1000),
	DownloadDirPath(1001),
	FileSharingSession(1002),
	IsDirectory(1003),
	Name(1004),
	Send(1005),
	Speed(1006),
	TotalBytes(1007),
	TotalBytesXferred(1008),
	TotalNumFiles(1009),
	TotalNumFilesRemaining(1010);

	private final int value;
	private int unknownValue;

	public final int value() {
		if (this == UNKNOWNVALUE)
			return unknownValue;
		return value;
	}

	public final boolean equals(int num) {
		return this.value() == num;
	}

	/**
	 * Combining ids ORs their bits, so Name.or(Send) gives 1004 | 1005 = 1005, held in
	 * UNKNOWNVALUE rather than in the Send constant. Equal ids return other unchanged.
	 */
	public final AccFileXferSessionProp or(AccFileXferSessionProp other) {
		if (this.value() != other.value()) {
			UNKNOWNVALUE.unknownValue = this.value() |other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccFileXferSessionProp(int value) {
		this.value = value;
	}
	
	/**
	 * The ids start at 1000 while the array has only twelve entries, so the index shortcut never
	 * fires and every lookup runs the scan; for example, 1004 finds Name.
	 */
	public static AccFileXferSessionProp intToEnum(int i)
	{
		AccFileXferSessionProp[] enumValues = AccFileXferSessionProp.class.getEnumConstants();
		if (i < enumValues.length && i >= 0 && enumValues[i].value==i)
		{
			return enumValues[i];
		}
		for(AccFileXferSessionProp e : enumValues)
		{
			if(e.value==i)
			{
				return e;
			}
		}
		UNKNOWNVALUE.unknownValue = i;
		return UNKNOWNVALUE;
	}
}
