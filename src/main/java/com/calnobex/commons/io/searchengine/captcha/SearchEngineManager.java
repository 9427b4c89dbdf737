package com.calnobex.commons.io.searchengine.captcha;

import com.calnobex.commons.localization.stringkey.StringKey;

import java.awt.Image;

/**
 * What a run of search-engine queries shares: who answers the CAPTCHAs the engines ask.
 */
public class SearchEngineManager {

	private final CaptchaRequestor captchaRequestor;

	/**
	 * @param captchaRequestor asks the user; null where nobody can answer (a run without a window)
	 */
	public SearchEngineManager(CaptchaRequestor captchaRequestor) {
		this.captchaRequestor = captchaRequestor;
	}

	/**
	 * The user's reading of the image at this attempt (0 the first), or null where nobody
	 * answers it, it is skipped, or it was answered wrongly too often.
	 */
	public String getCaptchaAnswer(Image image, String requestId, StringKey message, int attempt) throws InterruptedException {
		if (captchaRequestor == null || (attempt > 0 && !captchaRequestor.isShouldTryAgain(attempt))) {
			return null;
		}
		return captchaRequestor.requestCaptcha(image, requestId, null, message).getAnswer();
	}
}
