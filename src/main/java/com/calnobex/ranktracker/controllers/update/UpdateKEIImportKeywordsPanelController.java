/*
 * Shows the outcome of a keyword scan. refreshData reads the scan info from an
 * ImportKeywordsInfoProvider and writes the completed and failed task counts and the elapsed time
 * into the view's labels. createView must run before refreshData, because refreshData writes to
 * the view that createView creates.
 */
package com.calnobex.ranktracker.controllers.update;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.ranktracker.data.KeywordsScanInfo;
import com.calnobex.ranktracker.data.providers.ImportKeywordsInfoProvider;
import com.calnobex.ranktracker.views.update.UpdateKEICompletePanelView;

public class UpdateKEIImportKeywordsPanelController extends PanelController {
    private UpdateKEICompletePanelView view;

    protected void initController() throws Exception {
    }

    protected void refreshData() throws Exception {
        ImportKeywordsInfoProvider provider = this.getProvider(ImportKeywordsInfoProvider.class);
        KeywordsScanInfo completeWizardInfo = provider.getKeywordsScanInfo();
        // Counts are shown as plain decimal text; for example, 12 completed and 0 failed give the
        // labels "12" and "0".
        int successfulCount = completeWizardInfo.getCompleteTasks();
        int failedCount = completeWizardInfo.getFailedTasks();
        this.view.getSuccessfulLabel().setText(String.valueOf(successfulCount));
        this.view.getFailedLabel().setText(String.valueOf(failedCount));
        this.view.getTimeElapsedLabel().setText(completeWizardInfo.getScanTimeString());
    }

    protected LocalizedPanel createView() {
        this.view = new UpdateKEICompletePanelView();
        return this.view;
    }
}
