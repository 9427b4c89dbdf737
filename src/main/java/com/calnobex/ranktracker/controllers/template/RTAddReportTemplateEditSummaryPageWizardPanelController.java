/*
 * Supplies the header key and the routing for the summary-page step of the report template wizard,
 * reusing the inherited summary editing behaviour. After the summary, the wizard goes to the
 * history page if the RT-specific settings mark it selected. Otherwise it goes to the final page
 * if that anchor page is selected, and otherwise to misc settings.
 */
package com.calnobex.ranktracker.controllers.template;

import com.calnobex.commons.application.modules.report.controllers.template.AddReportTemplateEditSummaryWizardPanelController;
import com.calnobex.commons.application.modules.report.controllers.template.AddReportTemplateSetMiscSettingsWizardPanelController;
import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings;
import com.calnobex.commons.application.modules.report.data.providers.ReportTemplateGeneratorSettingsInfoProvider;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.data.providers.RTReportTemplateGeneratorSettingsInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class RTAddReportTemplateEditSummaryPageWizardPanelController extends AddReportTemplateEditSummaryWizardPanelController {
	
	/**
	 * Assigned once by the static block and wrapped in a RankTrackerStringKey for the wizard
	 * header.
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
							mask = 50;
							break;
						case 1:
							mask = 23;
							break;
						case 2:
							mask = 82;
							break;
						case 3:
							mask = 87;
							break;
						default:
							mask = 81;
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
	
	@Override
	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(HEADER_KEY));
	}

	
	@Override
	public Class<? extends WizardPanelController> getNextController() {
		// The history flag comes from the RT-specific provider, while the final-page check below
		// uses the common report provider; history wins when both are selected.
		if (getProvider(RTReportTemplateGeneratorSettingsInfoProvider.class).getRTReportTemplateGeneratorSettings().isHistoryPageSelected()) {
			return RTAddReportTemplateEditHistoryPageWizardPanelController.class;
		}
		// Example: with history not selected but the final anchor page selected, the final-page
		// step is returned; with neither selected, the wizard skips straight to misc settings.
		boolean finalPage = getProvider(ReportTemplateGeneratorSettingsInfoProvider.class).getReportTemplateGeneratorSettings().findPage(ReportTemplateGeneratorSettings.ANCHOR_PAGE_FINAL).isSelected();
		if (finalPage) {
			return RTAddReportTemplateEditFinalPageWizardPanelController.class;
		}
		return AddReportTemplateSetMiscSettingsWizardPanelController.class;
	}
}
