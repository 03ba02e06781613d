/*
 * Jackson-mapped user record with public fields that ignores unknown JSON keys; tests fill these
 * fields directly and save them through AppPreferences.
 */
package com.rf.pantry.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class User {

	public String id;
	public String username;
	public String email;

	@Override
	public String toString() {
		return "User{" +
				"id='" + id + '\'' +
				", username='" + username + '\'' +
				", email='" + email + '\'' +
				'}';
	}
}
