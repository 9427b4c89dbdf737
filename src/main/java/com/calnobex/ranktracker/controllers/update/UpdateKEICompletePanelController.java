/*
 * Results panel for a finished KEI update; it passes UpdateKEIImportKeywordsPanelController to its
 * base, which fills in counts and elapsed time.
 */
package com.calnobex.ranktracker.controllers.update;

import com.calnobex.commons.application.modules.concurrent.controllers.OperationCompleteResultsPanelController;

public class UpdateKEICompletePanelController extends OperationCompleteResultsPanelController {
    public UpdateKEICompletePanelController() {
        super(UpdateKEIImportKeywordsPanelController.class);
    }
}
