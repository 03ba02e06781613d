/*
 * Constants for menu rows and the time picker: 26 letter labels and a starting time of 12:00.
 */
package com.rf.pantry.user.misc;

/**
 * Labels for a menu row's index slot, and the time the time picker opens at.
 */
public class IndexLabels {

	/**
	 * Indexed by row position: row 0 shows "A" and row 1 shows "B", as MenuActivityTest checks;
	 * there are only 26 entries.
	 */
	public static final String[] labels = {
			"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
	};

	public static final int defaultHour = 12;

	public static final int defaultMinute = 0;
}
