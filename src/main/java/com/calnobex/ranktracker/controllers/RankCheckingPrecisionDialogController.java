/*
 * OK/Cancel dialog for rank checking precision; its content is the precision property panel, set
 * when the controller initialises.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.mvc.controllers.OkCancelDialogController;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class RankCheckingPrecisionDialogController extends OkCancelDialogController {

	public RankCheckingPrecisionDialogController() {
		super(new RankTrackerStringKey("Rank checking precision"), "rankCheckingPrecisionDialog");
	}

	protected void initController() throws Exception {
		setContentPane(RankCheckingPrecisionPropertyController.class);
	}
}
