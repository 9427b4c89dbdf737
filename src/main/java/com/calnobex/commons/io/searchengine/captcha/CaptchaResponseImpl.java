/*
 * Stores the CAPTCHA answer given at construction and returns it unchanged.
 */
package com.calnobex.commons.io.searchengine.captcha;

public class CaptchaResponseImpl implements CaptchaResponse {

	private final String answer;

	public CaptchaResponseImpl(String answer) {
		this.answer = answer;
	}

	public String getAnswer() {
		return answer;
	}
}
