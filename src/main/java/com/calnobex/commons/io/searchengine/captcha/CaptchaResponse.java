/*
 * Carries the text answer returned for one CAPTCHA request.
 */
package com.calnobex.commons.io.searchengine.captcha;

public interface CaptchaResponse {

	String getAnswer();
}
