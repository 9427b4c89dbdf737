package com.calnobex.commons.io.searchengine.captcha;

/**
 * A CAPTCHA answer as the user gave it.
 */
public class CaptchaResponseImpl implements CaptchaResponse {

	private final String answer;

	public CaptchaResponseImpl(String answer) {
		this.answer = answer;
	}

	public String getAnswer() {
		return answer;
	}
}
