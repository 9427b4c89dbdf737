package com.calnobex.commons.application.modules.googleanalytics.controllers;

import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.modules.googleanalytics.GoogleAnalyticsAccountInfoProvider;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

import java.awt.GridLayout;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * First page of the Google Analytics wizard: the login and password, given to the wizard. Signing in
 * and choosing the profile come with the Google Analytics work; until then this is the only page.
 */
public class EnterGoogleAnalyticsAccountInfoWizardPanelController extends WizardPanelController {

	private final JTextField login = new JTextField(20);
	private final JPasswordField password = new JPasswordField(20);

	protected LocalizedPanel createView() {
		LocalizedPanel view = new LocalizedPanel(new GridLayout(2, 2, 5, 5));
		view.add(new LocalizedLabel(new CommonsStringKey("Login")));
		view.add(login);
		view.add(new LocalizedLabel(new CommonsStringKey("Password")));
		view.add(password);
		return view;
	}

	protected void collectData() {
		GoogleAnalyticsAccountInfoProvider provider = getProvider(GoogleAnalyticsAccountInfoProvider.class);
		provider.setLogin(login.getText().trim());
		provider.setPassword(new String(password.getPassword()));
	}

	public Class<? extends WizardPanelController> getNextController() {
		return null;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new CommonsStringKey("Google Analytics account"));
	}
}
