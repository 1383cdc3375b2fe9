/*
 * Constants for a first-run check: a key name and two int markers.
 */
package com.belvilio.common.util;

public class MyConfig {
	public static final String IS_FIRST_RUN = "isFirstRun";
	public static final int IS_FIRST = -1;
	public static final int NOT_FIRST = 1;
}
