/*
 * Wizard page that offers one checkbox per exporter column, all checked at first, plus a CSV or
 * HTML choice, and turns them into the wizard's template through
 * ExportTemplate.getColumnsTemplate. getNextController returns null, naming no further page.
 */
package com.calnobex.commons.application.modules.export.controllers;

import com.calnobex.commons.application.modules.export.data.ExportTemplate;
import com.calnobex.commons.application.modules.export.util.ExportStringKey;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedRadioButton;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

public class ExportSelectColumnsPanelController extends WizardPanelController {

	private final List<JCheckBox> boxes = new ArrayList<JCheckBox>();
	private final JRadioButton csvButton = new LocalizedRadioButton(new ExportStringKey("CSV file"), "csv");
	private final JRadioButton htmlButton = new LocalizedRadioButton(new ExportStringKey("HTML table"), "html");

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new GridLayout(0, 1));
		// Columns are read from the exporter when the view is built, so the wizard must already
		// hold an exporter; each box is named after its column so getColumns can read the name
		// back.
		for (String column : getProvider(ExportWizardDialogController.class).getExporter().getColumns()) {
			JCheckBox box = new JCheckBox(column, true);
			box.setName(column);
			boxes.add(box);
			panel.add(box);
		}
		ButtonGroup group = new ButtonGroup();
		group.add(csvButton);
		group.add(htmlButton);
		csvButton.setSelected(true);
		panel.add(csvButton);
		panel.add(htmlButton);
		return panel;
	}

	/**
	 * Returns the checked column names in exporter order; with none checked the array is empty,
	 * and the CSV template becomes "\n${each rows}\n${end}", a blank header line and one empty
	 * line per row.
	 */
	private String[] getColumns() {
		List<String> columns = new ArrayList<String>();
		for (JCheckBox box : boxes) {
			if (box.isSelected()) {
				columns.add(box.getName());
			}
		}
		return columns.toArray(new String[0]);
	}

	protected void collectData() {
		// The HTML template begins with "<", which is what makes the wizard's save dialog propose
		// a .html name instead of .csv.
		getProvider(ExportWizardDialogController.class).getExportTemplate().setTemplate(ExportTemplate.getColumnsTemplate(getColumns(), htmlButton.isSelected()));
	}

	public Class<? extends WizardPanelController> getNextController() {
		return null;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new ExportStringKey("Which columns to export"));
	}
}
