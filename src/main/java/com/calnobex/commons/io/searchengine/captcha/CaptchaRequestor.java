package com.calnobex.commons.io.searchengine.captcha;

import com.calnobex.commons.localization.stringkey.StringKey;

import java.awt.Image;

/**
 * Asks the user to read a CAPTCHA that a server answered with instead of the page asked for.
 */
public interface CaptchaRequestor {

	/**
	 * Shows the image and waits for the user; the response's answer is null where the user skipped it.
	 * An InterruptedException where the user ends the whole run.
	 */
	CaptchaResponse requestCaptcha(Image image, String requestIdentificator, RequestHelper helper, StringKey messageKey) throws InterruptedException;

	/** Whether a CAPTCHA answered wrongly is asked again, at this attempt (1 for the first retry). */
	boolean isShouldTryAgain(int attemptNumber);
}
