/*
 * Jackson-mapped reply envelope. Unknown JSON keys are ignored, so extra fields in a reply do not
 * make parsing fail.
 */
package com.rf.pantry.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Envelope of every server answer; code 100 is success, any other code comes with a message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Response {

	public int code;
	public String message;
	/**
	 * Payload of the reply; toString prints it through Result's own toString.
	 */
	public Result result;

	@Override
	public String toString() {
		return "Response{" +
				"code=" + code +
				", message='" + message + '\'' +
				", result=" + result +
				'}';
	}
}
