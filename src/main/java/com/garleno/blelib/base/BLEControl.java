/*
 * Holds the global switch that every LogUtilBLE method checks before logging.
 */
package com.garleno.blelib.base;

public class BLEControl {

	/** debug alter */
	public static boolean debug = false;

}
