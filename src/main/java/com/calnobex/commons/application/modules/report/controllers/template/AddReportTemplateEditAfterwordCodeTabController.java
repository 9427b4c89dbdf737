/*
 * Text area page that edits either the foreword or the afterword in the template generator
 * settings, choosing which from the type of its parent wizard page. refreshData loads the matching
 * text, and collectData writes it back to the same setting.
 */
package com.calnobex.commons.application.modules.report.controllers.template;

import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings;
import com.calnobex.commons.application.modules.report.data.providers.ReportTemplateGeneratorSettingsInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class AddReportTemplateEditAfterwordCodeTabController extends PanelController {

	private final JTextArea codeArea = new JTextArea(12, 60);

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		panel.add(new JScrollPane(codeArea), BorderLayout.CENTER);
		return panel;
	}

	/**
	 * The afterword page extends the summary page, so an instanceof check alone would match both.
	 * The exclusion makes only a plain summary parent mean foreword.
	 */
	private boolean isForeword() {
		return getParent() instanceof AddReportTemplateEditSummaryWizardPanelController && !(getParent() instanceof AddReportTemplateEditAfterwordWizardPanelController);
	}

	private ReportTemplateGeneratorSettings getSettings() {
		return getProvider(ReportTemplateGeneratorSettingsInfoProvider.class).getReportTemplateGeneratorSettings();
	}

	protected void refreshData() {
		// The component name follows the mode too, so the two pages' areas get different names.
		codeArea.setName(isForeword() ? "forewordText" : "afterwordText");
		codeArea.setText(isForeword() ? getSettings().getForewordText() : getSettings().getAfterwordText());
	}

	public String getCodeText() {
		return codeArea.getText();
	}

	protected void collectData() {
		if (isForeword()) {
			getSettings().setForewordText(getCodeText());
		} else {
			getSettings().setAfterwordText(getCodeText());
		}
	}
}
