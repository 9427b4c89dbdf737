/*
 * Receives a captcha answer as text, or a call to skip all or terminate.
 */
package com.calnobex.commons.modules.io.captcha;

public interface CaptchaResponser {

	void response(String response);

	void skipAll();

	void terminate();
}
