/*
 * Asks the user for an API key for a named engine through a dialog and blocks the calling thread
 * until the dialog answers. The request pairs the engine name with the localized Application ID
 * label. The dialog is created and shown on the event thread through invokeLater, and its
 * responser completes the future that requestKey waits on.
 */
package com.calnobex.commons.application.modules.captcha.controllers;

import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.modules.io.captcha.CaptchaInfo;
import com.calnobex.commons.modules.io.captcha.CaptchaResponser;
import com.calnobex.commons.mvc.controllers.Controller;

import java.util.AbstractMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingUtilities;

public class YahooApiKeyRequestor {

	private final Controller controller;

	public YahooApiKeyRequestor(Controller controller) {
		this.controller = controller;
	}

	public String requestKey(String engineName) throws InterruptedException {
		Map.Entry<String, String> request = new AbstractMap.SimpleEntry<String, String>(engineName, new CommonsStringKey("Application ID").getString());
		CaptchaInfo<Map.Entry<String, String>, Object> info = new CaptchaInfo<Map.Entry<String, String>, Object>(request, null,
				new CommonsStringKey("The search engine is asked through its API, which needs a key"), YahooApiKeysRequestDialogController.class);
		CompletableFuture<String> answer = new CompletableFuture<String>();
		// Skip-all and terminate both complete the future with null, so a null result means no key
		// was given; only the first completion counts.
		info.setCaptchaResponser(new CaptchaResponser() {
			public void response(String response) {
				answer.complete(response);
			}

			public void skipAll() {
				answer.complete(null);
			}

			public void terminate() {
				answer.complete(null);
			}
		});
		SwingUtilities.invokeLater(() -> {
			YahooApiKeysRequestDialogController dialog = controller.createDialog(YahooApiKeysRequestDialogController.class);
			dialog.addRequest(info);
			dialog.show();
		});
		try {
			return answer.get();
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}
}
