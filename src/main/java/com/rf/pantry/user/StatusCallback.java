package com.rf.pantry.user;

/**
 * Progress arrives as a count out of max; messages arrive as text.
 */
public interface StatusCallback {

	void onProgress(int progress, int max);
	
	void onMessage(String message);
}
