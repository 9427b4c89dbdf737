/*
 * Shows the current project's Google Analytics login, account and profile, and keeps them in step
 * with its settings record. refreshData moves the record-modified listener onto the project's
 * settings and fills the fields; release removes the listener again. The button reads "Login" when
 * no login is stored and "Clear" otherwise.
 */
package com.calnobex.commons.application.modules.googleanalytics.controllers;

import com.calnobex.commons.application.data.WebProject;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.googleanalytics.views.GoogleAnalyticsPropsPanelView;
import com.calnobex.commons.application.modules.io.searchengine.data.GoogleAnalyticsSettings;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.util.StringUtil;

public class GoogleAnalyticsPropsPanelController extends PanelController {

	GoogleAnalyticsPropsPanelView panelView;
	GoogleAnalyticsSettings googleAnalyticsSettings;
	private final UpdateFieldsListener updateFieldsListener = new UpdateFieldsListener(this);

	protected LocalizedPanel createView() {
		panelView = new GoogleAnalyticsPropsPanelView();
		panelView.getLoginClearButton().addActionListener(new LoginClearActionListener(this));
		return panelView;
	}

	protected void refreshData() {
		// Detaching from the previous settings first keeps the listener from staying on an old
		// record or being added twice when refresh runs again.
		stopListening();
		// The project must be a WebProject; the cast fails otherwise.
		googleAnalyticsSettings = ((WebProject) getProvider(ProjectInfoProvider.class).getProject()).getGoogleAnalyticsSettings();
		googleAnalyticsSettings.addRecordModifiedListener(updateFieldsListener);
		updateFields();
	}

	void updateFields() {
		String login = googleAnalyticsSettings.getLogin();
		panelView.getLoginTextField().setText(login);
		panelView.getAccountLabel().setText(googleAnalyticsSettings.getAccount());
		panelView.getProfileLabel().setText(googleAnalyticsSettings.getProfile());
		// An empty login gives the caption "Login"; any stored login gives "Clear".
		panelView.getLoginClearButton().setText(new CommonsStringKey(StringUtil.isEmpty(login) ? "Login" : "Clear").getString());
	}

	private void stopListening() {
		if (googleAnalyticsSettings != null) {
			googleAnalyticsSettings.removeRecordModifiedListener(updateFieldsListener);
		}
	}

	/**
	 * Detaching before the base release leaves the settings record holding no reference to this
	 * controller.
	 */
	protected void release() {
		stopListening();
		super.release();
	}
}
