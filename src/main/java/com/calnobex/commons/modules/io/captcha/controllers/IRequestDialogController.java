/*
 * Controls a dialog that can be shown and takes captcha requests as CaptchaInfo.
 */
package com.calnobex.commons.modules.io.captcha.controllers;

import com.calnobex.commons.modules.io.captcha.CaptchaInfo;

public interface IRequestDialogController {

	void show();

	void addRequest(CaptchaInfo captchaInfo);
}
