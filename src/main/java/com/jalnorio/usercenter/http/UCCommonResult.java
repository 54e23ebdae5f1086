/*
 * Value object handed to request callbacks: a result code plus a message, built through create.
 */
package com.jalnorio.usercenter.http;

public class UCCommonResult {
	/**
	 * Each constant stores its own name and a number equal to its declaration position, e.g.
	 * SUCCESS holds 3.
	 */
	public enum UCResultCode {
		UC_RESULT_CODE_EMPTY("UC_RESULT_CODE_EMPTY", 0), 
		UC_RESULT_CODE_FAILURE("UC_RESULT_CODE_FAILURE", 1), 
		UC_RESULT_CODE_NETWORK_FAILURE("UC_RESULT_CODE_NETWORK_FAILURE", 2), 
		UC_RESULT_CODE_SUCCESS("UC_RESULT_CODE_SUCCESS", 3);

		private String resultCode;
		private int type;

		UCResultCode(String resultCode, int type) {
			this.resultCode = resultCode;
			this.type = type;
		}
	}

	private String message;
	private UCResultCode code;

	/**
	 * The message may be null, as the callbacks pass errorMessage even when no exception occurred.
	 */
	public static UCCommonResult create(UCResultCode code, String message) {
		UCCommonResult result = new UCCommonResult();
		result.setCode(code);
		result.setMessage(message);
		return result;
	}

	public UCResultCode getCode() {
		return code;
	}

	public void setCode(UCResultCode code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
