package com.calnobex.commons.modules.io.captcha.controllers;

import com.calnobex.commons.modules.io.captcha.CaptchaInfo;

/**
 * A dialog that asks the user its queued requests one after another.
 */
public interface IRequestDialogController {

	/** Shows the dialog; returns once its queue is empty and it is closed. */
	void show();

	void addRequest(CaptchaInfo captchaInfo);
}
