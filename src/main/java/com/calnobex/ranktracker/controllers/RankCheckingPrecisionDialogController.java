package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.mvc.controllers.OkCancelDialogController;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

/**
 * The rank-checking precision settings of the project it is opened from, with OK and Cancel.
 */
public class RankCheckingPrecisionDialogController extends OkCancelDialogController {

	public RankCheckingPrecisionDialogController() {
		super(new RankTrackerStringKey("Rank checking precision"), "rankCheckingPrecisionDialog");
	}

	protected void initController() throws Exception {
		setContentPane(RankCheckingPrecisionPropertyController.class);
	}
}
