/*
 * Wizard page that lists the report's pages as check boxes and copies their ticks into the
 * included pages of the generator settings. refreshData rebuilds the boxes each time, so
 * checkBoxes and the settings array line up by index, and collectData depends on that pairing. The
 * summary page comes next.
 */
package com.calnobex.commons.application.modules.report.controllers.template;

import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings;
import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings.Page;
import com.calnobex.commons.application.modules.report.data.providers.ReportTemplateGeneratorSettingsInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;

public class AddReportTemplateSelectPagesWizardPanelController extends WizardPanelController {

	private final LocalizedPanel boxes = new LocalizedPanel(new GridLayout(0, 1));
	private final List<JCheckBox> checkBoxes = new ArrayList<JCheckBox>();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		panel.setBorder(LocalizedForm.EMPTY_BORDER);
		panel.add(boxes, BorderLayout.NORTH);
		return panel;
	}

	protected ReportTemplateGeneratorSettings getSettings() {
		return getProvider(ReportTemplateGeneratorSettingsInfoProvider.class).getReportTemplateGeneratorSettings();
	}

	protected void refreshData() {
		// Both the panel and the list are cleared so boxes from an earlier visit are not
		// duplicated.
		boxes.removeAll();
		checkBoxes.clear();
		Page[] pages = getSettings().getIncludedPages();
		for (int i = 0; i < pages.length; i++) {
			String name = pages[i].getDescription().getName().getString();
			// A page without a name is labeled by its 1-based position. For example, the third
			// page (i = 2) gets "Page {0}" filled with 3.
			JCheckBox box = new JCheckBox(name.isEmpty() ? new CommonsStringKey("Page {0}").getString(new Object[] {i + 1}) : name, pages[i].isSelected());
			// The component name uses the 0-based index, so the first box is page0.
			box.setName("page" + i);
			// Pages that are not optional are shown with their stored tick but cannot be changed.
			box.setEnabled(pages[i].getDescription().isOptional());
			checkBoxes.add(box);
			boxes.add(box);
		}
		// Children changed after the panel may already be on screen, so the layout must be redone.
		boxes.revalidate();
	}

	protected void collectData() {
		Page[] pages = getSettings().getIncludedPages();
		// Requires getIncludedPages to return as many pages as at the last refresh, since each
		// index is read from checkBoxes.
		for (int i = 0; i < pages.length; i++) {
			pages[i].setSelected(checkBoxes.get(i).isSelected());
		}
	}

	public Class<? extends WizardPanelController> getNextController() {
		return AddReportTemplateEditSummaryWizardPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new CommonsStringKey("Choose the pages of the report"));
	}
}
