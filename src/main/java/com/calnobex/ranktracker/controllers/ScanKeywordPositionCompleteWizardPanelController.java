/*
 * Final page of the ranking-check wizard. It has an empty body, no next page and no way back, and
 * it reports the result in its header. The header keeps the bundled title but replaces the
 * description with the completed and failed task counts and the scan time. These come from the
 * scan info that ScanKeywordPositionOperationPanelController fills in during cleanup.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.data.KeywordsScanInfo;
import com.calnobex.ranktracker.data.providers.ImportKeywordsInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class ScanKeywordPositionCompleteWizardPanelController extends WizardPanelController {

	protected LocalizedPanel createView() {
		return new LocalizedPanel();
	}

	public Class<? extends WizardPanelController> getNextController() {
		return null;
	}

	protected boolean canGoBack() {
		return false;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return wrapInfoHeaderKeySet(new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey("Rankings checked")));
	}

	protected WizardInfoHeaderViewStringKeySet wrapInfoHeaderKeySet(final WizardInfoHeaderViewStringKeySet keySet) {
		// The scan info is fetched once, when the key set is built, and is read again each time
		// the description is requested.
		final KeywordsScanInfo info = getProvider(ImportKeywordsInfoProvider.class).getKeywordsScanInfo();
		return new WizardInfoHeaderViewStringKeySet() {
			public String getTitle() {
				return keySet.getTitle();
			}

			public String getDescription() {
				return new RankTrackerStringKey("Done {0}, failed {1}, in {2}").getString(new Object[] {info.getCompleteTasks(), info.getFailedTasks(), info.getScanTimeString()});
			}
		};
	}
}
