/*
 * Configures the color scheme step of the report template wizard and decides where it leads. The
 * header key is passed to the superclass constructor. getNextController skips ahead to the first
 * selected page editor in a fixed order: summary, history, final, then misc settings.
 */
package com.calnobex.ranktracker.controllers.template;

import com.calnobex.commons.application.modules.report.controllers.template.AddReportTemplateSelectCSSWizardPanelController;
import com.calnobex.commons.application.modules.report.controllers.template.AddReportTemplateSetMiscSettingsWizardPanelController;
import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;

public class RTAddReportTemplateSelectColorSchemeWizardPanelController extends AddReportTemplateSelectCSSWizardPanelController {

	/**
	 * Static initialization runs before any constructor, so the key is already set when the
	 * constructor passes it to super.
	 */
	private static final String HEADER_KEY;

	// Decodes the XOR-masked string constant
	static {
		char[] source = "".toCharArray();
		int length = source.length;
		int index = 0;
		int limit = length;
		char[] buffer = source;
		int state;
		if (length == 1) {
			state = 0;
		} else {
			state = 1;
		}
		while (true) {
			if (state == 0) {
				char[] target = buffer;
				int position = index;
				while (true) {
					char ch = target[position];
					int mask;
					switch (index % 5) {
						case 0:
							mask = 3;
							break;
						case 1:
							mask = 116;
							break;
						case 2:
							mask = 66;
							break;
						case 3:
							mask = 4;
							break;
						default:
							mask = 64;
							break;
					}
					target[position] = (char) (ch ^ mask);
					index++;
					if ((limit = limit) != 0) {
						break;
					}
					target = buffer;
					position = limit;
				}
				state = 1;
				continue;
			}
			if ((limit = limit) <= index) {
				String value = new String(buffer).intern();
				int position = limit;
				HEADER_KEY = value;
				break;
			}
			state = 0;
		}
	}

	public RTAddReportTemplateSelectColorSchemeWizardPanelController()
	{
		super(HEADER_KEY);
	}

	@Override
	public Class<? extends WizardPanelController> getNextController() {
		// Both settings objects come from the wizard dialog controller used as a provider; this
		// one answers the summary and final-page checks.
		ReportTemplateGeneratorSettings settings = getProvider(RankTrackerAddReportTemplateWizardDialogController.class).getReportTemplateGeneratorSettings();
		if(settings.findPage(ReportTemplateGeneratorSettings.ANCHOR_PAGE_SUMMARY).isSelected()) {
			return RTAddReportTemplateEditSummaryPageWizardPanelController.class;
		}
		// Reached only when the summary page is not selected; for example, summary off and history
		// on returns the history step even if the final page is also selected.
		if (getProvider(RankTrackerAddReportTemplateWizardDialogController.class).getRTReportTemplateGeneratorSettings().isHistoryPageSelected()) {
			return RTAddReportTemplateEditHistoryPageWizardPanelController.class;
		}
		
		if(settings.findPage(ReportTemplateGeneratorSettings.ANCHOR_PAGE_FINAL).isSelected()) {
			return RTAddReportTemplateEditFinalPageWizardPanelController.class;
		}
		
		return AddReportTemplateSetMiscSettingsWizardPanelController.class;
	}
}
