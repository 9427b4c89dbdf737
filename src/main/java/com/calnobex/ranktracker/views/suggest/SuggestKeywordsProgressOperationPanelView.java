/*
 * Progress view for keyword suggestion that reuses the KEI update progress layout unchanged,
 * including its three keyword counters, and passes the controller on to it.
 */
package com.calnobex.ranktracker.views.suggest;

import com.calnobex.ranktracker.controllers.suggest.SuggestKeywordsProgressPanelController;
import com.calnobex.ranktracker.views.update.UpdateKEIProgressOperationPanelView;

public class SuggestKeywordsProgressOperationPanelView extends UpdateKEIProgressOperationPanelView {

	public SuggestKeywordsProgressOperationPanelView(SuggestKeywordsProgressPanelController controller) {
		super(controller);
	}
}
