/*
 * Converts native integer codes into constants, of which Enabled has code 0, and UNKNOWNVALUE
 * carries every code without a constant.
 */
package com.garrobex.acc;

/**
 * Plugin info property ids.
 */
public enum AccPluginInfoProp implements AccEnum
{
	UNKNOWNVALUE(-99999),
	Enabled(0);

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

	public final AccPluginInfoProp or(AccPluginInfoProp other) {
		if (this.value() != other.value()) {
			UNKNOWNVALUE.unknownValue = this.value() | other.value();
			return UNKNOWNVALUE;
		} else {
			return other;
		}
	}

	private AccPluginInfoProp(int value) {
		this.value = value;
	}
	
	/**
	 * intToEnum(0) gives Enabled; any other code, e.g. 4, gives UNKNOWNVALUE with value() 4, kept
	 * in a single shared field until the next unmatched lookup or differing or.
	 */
	public static AccPluginInfoProp intToEnum(int i)
	{
		for(AccPluginInfoProp e : AccPluginInfoProp.class.getEnumConstants())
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
