package com.calnobex.commons.io.searchengine.captcha;

/**
 * The user's answer to a CAPTCHA.
 */
public interface CaptchaResponse {

	/** The text read, or null where the CAPTCHA was skipped. */
	String getAnswer();
}
