package com.calnobex.commons.modules.io.captcha;

/**
 * Receives the user's decision on one request.
 */
public interface CaptchaResponser {

	/** The user's answer, or null where the request was skipped. */
	void response(String response);

	/** This request and every later one of the same run are skipped. */
	void skipAll();

	/** The user ends the whole run. */
	void terminate();
}
