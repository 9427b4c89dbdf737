/*
 * Panel that asks for a Google Analytics login and password. validate signs in with them over the
 * application's connection settings, hands any captcha to a GoogleAnalyticsCaptchaRequestor,
 * fetches the account's profiles and stores them in the provider. An IOException or
 * InterruptedException becomes a validation error on the login field instead. collectData then
 * stores the trimmed login and the password in the same provider, so the provider ends with both
 * the profile data and the credentials that produced it.
 */
package com.calnobex.commons.application.modules.googleanalytics.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.captcha.controllers.CaptchasDialogController;
import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedTextField;
import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.searchengine.analyzers.analytics.GoogleAnalyticsChecker;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.modules.googleanalytics.GoogleAnalyticsAccountInfoProvider;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.validation.ValidationException;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class EnterGoogleAnalyticsAccountInfoPanelController extends PanelController {

	public static boolean flowFlag;

	private final JTextField loginField = new LocalizedTextField(new CommonsStringKey("Login"), "gaLogin");
	/**
	 * The password stays a char array in the field and is turned into a String only where validate
	 * and collectData pass it on.
	 */
	private final JPasswordField passwordField = new JPasswordField(20);

	protected LocalizedPanel createView() {
		// A two-by-two grid: labels in the left column, the login and password fields in the
		// right.
		JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
		fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		passwordField.setName("gaPassword");
		fields.add(new LocalizedLabel(new CommonsStringKey("Login")));
		fields.add(loginField);
		fields.add(new LocalizedLabel(new CommonsStringKey("Password")));
		fields.add(passwordField);
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		panel.add(fields, BorderLayout.NORTH);
		return panel;
	}

	protected void validate() throws ValidationException {
		GoogleAnalyticsAccountInfoProvider provider = getProvider(GoogleAnalyticsAccountInfoProvider.class);
		// The page reader uses the connection settings of the application controller, which must
		// be an ApplicationControllerImpl for the cast to succeed.
		PageReader reader = new PageReader(((ApplicationControllerImpl<?>) getApplicationController()).getConnectionSettings());
		GoogleAnalyticsChecker checker = new GoogleAnalyticsChecker(reader, new SearchEngineManager(new GoogleAnalyticsCaptchaRequestor(this)));
		try {
			// login runs first and its result is passed straight to getProfiles; the login is
			// trimmed, the password is used as typed.
			provider.setAnalyticsProfileData(checker.getProfiles(checker.login(loginField.getText().trim(), new String(passwordField.getPassword()))));
		} catch (IOException | InterruptedException e) {
			// The exception's message itself is used as the string key text; a null message
			// becomes the text "null".
			throw new LocalizedValidationException(new CommonsStringKey(String.valueOf(e.getMessage())), loginField);
		}
	}

	protected void collectData() {
		GoogleAnalyticsAccountInfoProvider provider = getProvider(GoogleAnalyticsAccountInfoProvider.class);
		provider.setLogin(loginField.getText().trim());
		provider.setPassword(new String(passwordField.getPassword()));
	}

	/**
	 * An empty subclass of CaptchasDialogController with no members of its own.
	 */
	public static class GoogleAnalyticsRequestDialogController extends CaptchasDialogController {
	}
}
