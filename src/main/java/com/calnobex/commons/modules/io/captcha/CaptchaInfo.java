/*
 * Bundles the data for one captcha request with an optional message key. It also holds a responder
 * that is attached after construction through the setter.
 */
package com.calnobex.commons.modules.io.captcha;

import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.modules.io.captcha.controllers.IRequestDialogController;

public class CaptchaInfo<T, R> {

	private final T data;
	private final StringKey message;
	/**
	 * Stays null until setCaptchaResponser is called; it is the only field that can change after
	 * construction.
	 */
	private CaptchaResponser captchaResponser;

	public CaptchaInfo(T data, R other, StringKey message, Class<? extends IRequestDialogController> dialogClass) {
		this.data = data;
		this.message = message;
	}

	public T getData() {
		return data;
	}

	public StringKey getMessage() {
		return message;
	}

	public CaptchaResponser getCaptchaResponser() {
		return captchaResponser;
	}

	public void setCaptchaResponser(CaptchaResponser captchaResponser) {
		this.captchaResponser = captchaResponser;
	}
}
