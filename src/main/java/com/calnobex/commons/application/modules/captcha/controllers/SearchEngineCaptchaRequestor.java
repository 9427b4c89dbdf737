/*
 * Asks the user to solve captchas for search-engine requests and blocks the requesting thread
 * until an answer arrives. requestCaptcha wraps the image in a CaptchaInfo with an Answer, runs
 * ask for it on the event thread, then waits in Answer.await. ask reads the requestor's dialog,
 * skippingAll and terminated state, which the Answer methods set. After a terminate, every later
 * request ends at once with an InterruptedException; after a skip-all, every later request gets a
 * null response without a dialog.
 */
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

public class SearchEngineCaptchaRequestor implements CaptchaRequestor {

	private static final int RETRIES = 2;

	private final Controller controller;
	private CaptchasDialogController dialog;
	private boolean skippingAll;
	private boolean terminated;

	public SearchEngineCaptchaRequestor(Controller controller) {
		this.controller = controller;
	}

	public CaptchaResponse requestCaptcha(Image image, String requestIdentificator, RequestHelper helper, StringKey messageKey) throws InterruptedException {
		CaptchaInfo<Image, Object> info = new CaptchaInfo<Image, Object>(image, null, messageKey, CaptchasDialogController.class);
		Answer answer = new Answer();
		info.setCaptchaResponser(answer);
		// On the event thread, ask runs directly and always opens its own dialog; from other
		// threads it is queued with invokeLater and may join a dialog that is already open.
		if (SwingUtilities.isEventDispatchThread()) {
			ask(info, true);
		} else {
			SwingUtilities.invokeLater(() -> ask(info, false));
		}
		return new CaptchaResponseImpl(answer.await());
	}

	public boolean isShouldTryAgain(int attemptNumber) {
		// Attempt numbers up to RETRIES, which is 2, say try again; attempt 3 and above stop.
		return attemptNumber <= RETRIES;
	}

	private void ask(CaptchaInfo<Image, Object> info, boolean modal) {
		if (terminated) {
			info.getCaptchaResponser().terminate();
		} else if (skippingAll) {
			info.getCaptchaResponser().skipAll();
		} else if (dialog != null && !modal) {
			dialog.addRequest(info);
		} else {
			// The current dialog is saved and restored around show. While the new dialog is
			// showing, queued non-modal requests join it; afterwards the outer dialog, or null, is
			// current again.
			CaptchasDialogController outer = dialog;
			CaptchasDialogController opened = controller.createDialog(CaptchasDialogController.class);
			dialog = opened;
			opened.addRequest(info);
			opened.show();
			dialog = outer;
		}
	}

	private class Answer implements CaptchaResponser {

		private boolean done;
		private boolean interrupted;
		private String response;

		/**
		 * Waits under the Answer's own lock until response is called; a terminated answer throws
		 * instead of returning its null response.
		 */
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

		/**
		 * Sets the shared skip flag before answering, so later requests are answered with null in
		 * ask without a dialog.
		 */
		public void skipAll() {
			skippingAll = true;
			response(null);
		}

		/**
		 * interrupted is set before response(null) wakes the waiter, so await sees it and throws.
		 */
		public synchronized void terminate() {
			terminated = true;
			interrupted = true;
			response(null);
		}
	}
}
