/*
 * Supplies a fixed default value of 1 through a static call.
 */
package com.rf.pantry.user.misc;

public class DefaultValues {

	public static int getDefault() {
		return 1;
	}
}
