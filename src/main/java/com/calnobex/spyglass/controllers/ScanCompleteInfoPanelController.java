/*
 * Last wizard page of a new project scan, which reports how many backlinks were found. The view
 * holds a single label. refreshData reads the project from the enclosing add-project wizard dialog
 * and fills in that label. It adds a notice when the count is above FREE_LIMIT and the license is
 * free.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.spyglass.controllers.newproject.SpyGlassAddProjectWizardDialogController;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.BorderLayout;

import javax.swing.JLabel;

public class ScanCompleteInfoPanelController extends WizardPanelController {

	/**
	 * Backlink count above which the free edition notice appears. It is also passed as the {1}
	 * argument of the message.
	 */
	public static final int FREE_LIMIT = 1000;

	private final JLabel label = new JLabel();

	protected LocalizedPanel createView() {
		LocalizedPanel view = new LocalizedPanel(new BorderLayout());
		label.setName("scanComplete");
		view.add(label, BorderLayout.NORTH);
		return view;
	}

	protected void refreshData() {
		int found = getProvider(SpyGlassAddProjectWizardDialogController.class).getProject().getBackLinks().size();
		// Example: 1500 found with a FREE license gives limited true. 1000 found gives false,
		// because the test is strictly greater than the limit.
		boolean limited = found > FREE_LIMIT && ((ApplicationControllerImpl<?>) getApplicationController()).getLicenseType() == LicenseType.FREE;
		label.setText(new SpyGlassStringKey(limited ? "{0} backlinks found; the free edition checks the first {1}." : "{0} backlinks found.")
				.getString(new Object[] {found, FREE_LIMIT}));
	}

	public Class<? extends WizardPanelController> getNextController() {
		// Null means no page follows, so this page ends the wizard.
		return null;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new SpyGlassStringKey("Backlinks found"));
	}
}
