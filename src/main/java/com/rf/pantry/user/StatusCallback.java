package com.rf.pantry.user;

/**
 * The chosen time arrives as hour of day and minute; the chosen date as its label.
 */
public interface StatusCallback {

	void onTimeSelected(int hourOfDay, int minute);
	
	void onDateSelected(String date);
}
