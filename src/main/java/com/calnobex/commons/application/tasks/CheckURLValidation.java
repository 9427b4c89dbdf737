/*
 * Checks whether a website can be reached by running a keyword fetch. Success sets a flag that
 * isValidURL reads. An IOException is reported to the user in a warning dialog on the Swing event
 * thread and leaves the flag false.
 */
package com.calnobex.commons.application.tasks;

import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.mvc.controllers.WindowController;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.ranktracker.controllers.WebsiteKeywordsFetcher;

import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class CheckURLValidation extends Operation {

	private final Controller controller;
	private final UnicodeURL url;
	private final WebsiteKeywordsFetcher keywordsFetcher;
	/**
	 * Volatile so that a thread other than the one running execute sees the final value.
	 */
	private volatile boolean validURL;

	public CheckURLValidation(Controller controller, ConnectionSettings connectionSettings, UnicodeURL url, WebsiteKeywordsFetcher keywordsFetcher) {
		this.controller = controller;
		this.url = url;
		this.keywordsFetcher = keywordsFetcher;
	}

	protected void execute() throws Exception {
		try {
			// Only IOException is caught. Any other exception leaves the flag false and propagates
			// out of execute.
			keywordsFetcher.fetch();
			validURL = true;
		} catch (IOException e) {
			final String message = new CommonsStringKey("The web site {0} could not be reached: {1}").getString(new Object[] {url.toUnicodeString(), e.getMessage()});
			// invokeAndWait blocks this worker until the dialog closes, so execute does not finish
			// while the warning is still open.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					WindowController window = controller.getWindowController();
					// With no window controller, the dialog has no parent window.
					JOptionPane.showMessageDialog(window == null ? null : window.getWindowView(), message, null, JOptionPane.WARNING_MESSAGE);
				}
			});
		}
	}

	public boolean isValidURL() {
		return validURL;
	}
}
