package com.calnobex.commons.application.modules.captcha.controllers;

import com.calnobex.commons.io.searchengine.captcha.CaptchaRequestor;
import com.calnobex.commons.io.searchengine.captcha.CaptchaResponse;
import com.calnobex.commons.io.searchengine.captcha.CaptchaResponseImpl;
import com.calnobex.commons.io.searchengine.captcha.RequestHelper;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.modules.io.captcha.CaptchaInfo;
import com.calnobex.commons.modules.io.captcha.CaptchaResponser;
import com.calnobex.commons.mvc.controllers.Controller;

import java.awt.Image;

import javax.swing.SwingUtilities;

/**
 * Asks the user the CAPTCHAs met by the queries of one run. The requests of all worker threads wait
 * in one CAPTCHA dialog, open while any wait, and each thread waits for its own answer. After Skip all
 * later requests are skipped without asking; after Terminate they end the run.
 */
public class SearchEngineCaptchaRequestor implements CaptchaRequestor {

	private static final int RETRIES = 2;

	private final Controller controller;
	/** Touched on the event thread only. */
	private CaptchasDialogController dialog;
	private boolean skippingAll;
	private boolean terminated;

	/** @param controller the controller that owns the run */
	public SearchEngineCaptchaRequestor(Controller controller) {
		this.controller = controller;
	}

	public CaptchaResponse requestCaptcha(Image image, String requestIdentificator, RequestHelper helper, StringKey messageKey) throws InterruptedException {
		CaptchaInfo<Image, Object> info = new CaptchaInfo<Image, Object>(image, null, messageKey, CaptchasDialogController.class);
		Answer answer = new Answer();
		info.setCaptchaResponser(answer);
		if (SwingUtilities.isEventDispatchThread()) {
			ask(info, true);
		} else {
			SwingUtilities.invokeLater(() -> ask(info, false));
		}
		return new CaptchaResponseImpl(answer.await());
	}

	public boolean isShouldTryAgain(int attemptNumber) {
		return attemptNumber <= RETRIES;
	}

	/**
	 * Queues the request in the open dialog, or opens one for it; {@code modal} opens one in any case
	 * and returns once it is closed, the request answered.
	 */
	private void ask(CaptchaInfo<Image, Object> info, boolean modal) {
		if (terminated) {
			info.getCaptchaResponser().terminate();
		} else if (skippingAll) {
			info.getCaptchaResponser().skipAll();
		} else if (dialog != null && !modal) {
			dialog.addRequest(info);
		} else {
			CaptchasDialogController outer = dialog;
			CaptchasDialogController opened = controller.createDialog(CaptchasDialogController.class);
			dialog = opened;
			opened.addRequest(info);
			opened.show();
			dialog = outer;
		}
	}

	/** The user's decision on one request. */
	private class Answer implements CaptchaResponser {

		private boolean done;
		private boolean interrupted;
		private String response;

		synchronized String await() throws InterruptedException {
			while (!done) {
				wait();
			}
			if (interrupted) {
				throw new InterruptedException("terminated by the user");
			}
			return response;
		}

		public synchronized void response(String response) {
			this.response = response;
			done = true;
			notifyAll();
		}

		public void skipAll() {
			skippingAll = true;
			response(null);
		}

		public synchronized void terminate() {
			terminated = true;
			interrupted = true;
			response(null);
		}
	}
}
