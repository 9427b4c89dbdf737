package com.calnobex.commons.modules.io.captcha;

import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.modules.io.captcha.controllers.IRequestDialogController;

/**
 * One request to the user: what is shown (a CAPTCHA image, a prompt), the message above it,
 * and who receives the answer.
 *
 * @param <T> what is shown
 * @param <R> a further value of the request, not used
 */
public class CaptchaInfo<T, R> {

	private final T data;
	private final StringKey message;
	private CaptchaResponser captchaResponser;

	/**
	 * @param dialogClass the dialog that asks this kind of request
	 */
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
