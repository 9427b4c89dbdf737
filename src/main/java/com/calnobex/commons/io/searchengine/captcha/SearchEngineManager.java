/*
 * Relays CAPTCHA prompts to an optional requestor and returns the typed answer, or null when no
 * answer can be obtained.
 */
package com.calnobex.commons.io.searchengine.captcha;

import com.calnobex.commons.localization.stringkey.StringKey;

import java.awt.Image;

public class SearchEngineManager {

	private final CaptchaRequestor captchaRequestor;

	public SearchEngineManager(CaptchaRequestor captchaRequestor) {
		this.captchaRequestor = captchaRequestor;
	}

	public String getCaptchaAnswer(Image image, String requestId, StringKey message, int attempt) throws InterruptedException {
		// Attempt 0 skips the retry check. Later attempts go ahead only if the requestor allows
		// it, and a missing requestor always yields null.
		if (captchaRequestor == null || (attempt > 0 && !captchaRequestor.isShouldTryAgain(attempt))) {
			return null;
		}
		return captchaRequestor.requestCaptcha(image, requestId, null, message).getAnswer();
	}
}
