/*
 * Checks the captcha dialog that SearchEngineManager shows through SearchEngineCaptchaRequestor.
 * getCaptchaAnswer blocks until the dialog is answered, so it runs on a single worker thread as a
 * Future. Meanwhile the test thread finds the dialog, fills in the response field and presses a
 * button. The Future's result is the typed text for ok and null for skip. An empty answer brings
 * up a refusal message and leaves the dialog waiting.
 */
package com.calnobex.commons.application.modules.captcha.controllers;

import static com.calnobex.commons.SwingTestSupport.clickLater;
import static com.calnobex.commons.SwingTestSupport.disposeWindows;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.waitForWindowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.ApplicationController;
import com.calnobex.commons.mvc.controllers.Controller;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class SearchEngineCaptchaRequestorTest {

	/**
	 * Minimal application controller for the requestor: exit and shutdown do nothing, and it only
	 * holds a fresh ApplicationParameters.
	 */
	static class Application extends Controller implements ApplicationController {
		private final ApplicationParameters parameters = new ApplicationParameters();

		public void exit(boolean force) {
		}

		public void shutdown(int status) {
		}

		public ApplicationParameters getParameters() {
			return parameters;
		}
	}

	private final SearchEngineManager manager = new SearchEngineManager(new SearchEngineCaptchaRequestor(new Application()));
	private final ExecutorService worker = Executors.newSingleThreadExecutor();

	@After
	public void close() {
		disposeWindows();
		worker.shutdownNow();
	}

	private Future<String> ask() {
		// Asks about a blank 120 by 40 image; the call returns only when the dialog is closed.
		return worker.submit(() -> manager.getCaptchaAnswer(new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB), "query", new CommonsStringKey("Google"), 0));
	}

	private void answer(final Window dialog, final String text, String button) throws Exception {
		// Sets the text on the event thread before the click is queued, so the button handler
		// reads the new value.
		onEdt(() -> {
			find(dialog, "responseTextField", JTextField.class).setText(text);
			return null;
		});
		clickLater(find(dialog, button, AbstractButton.class));
	}

	@Test
	public void answerComesBack() throws Exception {
		Future<String> answer = ask();
		answer(waitForWindowWith("responseTextField"), "x7kq", "okButton");
		assertEquals("x7kq", answer.get(10, TimeUnit.SECONDS));
	}

	@Test
	public void skippedGivesNull() throws Exception {
		Future<String> answer = ask();
		answer(waitForWindowWith("responseTextField"), "x7kq", "skipButton");
		assertNull(answer.get(10, TimeUnit.SECONDS));
	}

	@Test
	public void emptyAnswerIsRefused() throws Exception {
		Future<String> answer = ask();
		Window dialog = waitForWindowWith("responseTextField");
		answer(dialog, "", "okButton");
		Window refusal = waitForWindowWith("OptionPane.button");
		clickLater(find(refusal, "OptionPane.button", AbstractButton.class));
		// An empty task on the event thread returns only after earlier queued events, so the
		// refusal's dismissal has been handled before the checks below.
		onEdt(() -> null);
		assertTrue(dialog.isShowing());
		// Not done: the empty answer neither closed the dialog nor produced a result for the
		// worker.
		assertFalse(answer.isDone());
		answer(dialog, "x7kq", "okButton");
		assertEquals("x7kq", answer.get(10, TimeUnit.SECONDS));
	}
}
