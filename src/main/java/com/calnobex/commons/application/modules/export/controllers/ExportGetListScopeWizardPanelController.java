/*
 * Wizard page that asks whether to export all rows or only the selected ones, writes the choice
 * into the export wizard's shared exporter, and leaves the choice of the next page to the wizard.
 */
package com.calnobex.commons.application.modules.export.controllers;

import com.calnobex.commons.application.modules.export.util.ExportStringKey;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedRadioButton;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class ExportGetListScopeWizardPanelController extends WizardPanelController {

	private final JRadioButton allButton = new LocalizedRadioButton(new ExportStringKey("All rows"), "allRows");
	private final JRadioButton selectedButton = new LocalizedRadioButton(new ExportStringKey("Selected rows"), "selectedRows");

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new GridLayout(0, 1));
		// One ButtonGroup makes the two buttons exclusive, and preselecting "All rows" means
		// exactly one is selected when collectData runs.
		ButtonGroup group = new ButtonGroup();
		group.add(allButton);
		group.add(selectedButton);
		panel.add(allButton);
		panel.add(selectedButton);
		allButton.setSelected(true);
		return panel;
	}

	/**
	 * Only selectedButton is read: in a two-button group, an unselected one means all rows, so
	 * setSelectedOnly(false).
	 */
	protected void collectData() {
		getProvider(ExportWizardDialogController.class).getExporter().setSelectedOnly(selectedButton.isSelected());
	}

	/**
	 * The next page comes from the concrete wizard subclass through getPageAfterScope, so this
	 * page fits any export wizard.
	 */
	public Class<? extends WizardPanelController> getNextController() {
		return getProvider(ExportWizardDialogController.class).getPageAfterScope();
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new ExportStringKey("Which rows to export"));
	}
}
