/*
 * Gives every Acc enum a common way to read its integer code.
 */
package com.garrobex.acc;

public interface AccEnum {
	public int value();
}
