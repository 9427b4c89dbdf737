/*
 * Lets SearchEngineManager request a CAPTCHA answer for an image and ask whether another attempt
 * should be made.
 */
package com.calnobex.commons.io.searchengine.captcha;

import com.calnobex.commons.localization.stringkey.StringKey;

import java.awt.Image;

public interface CaptchaRequestor {

	CaptchaResponse requestCaptcha(Image image, String requestIdentificator, RequestHelper helper, StringKey messageKey) throws InterruptedException;

	boolean isShouldTryAgain(int attemptNumber);
}
