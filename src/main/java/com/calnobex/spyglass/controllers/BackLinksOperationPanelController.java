/*
 * Builds a fresh composite operation panel view and a root operation from the
 * BackLinksOperation.Creator provider, and keeps both in fields so showStatus can hand them to
 * showTasks. The two creation methods therefore have to run before showStatus; until then both
 * fields are null.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.concurrent.controllers.CompositeOperationPanelController;
import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.application.modules.concurrent.views.CompositeOperationPanelView;

public class BackLinksOperationPanelController extends CompositeOperationPanelController {

	private CompositeOperationPanelView view;
	private BackLinksOperation operation;

	protected CompositeOperationPanelView createCompositeOperationPanelView() {
		view = new CompositeOperationPanelView();
		return view;
	}

	protected Operation createRootOperation() {
		operation = getProvider(BackLinksOperation.Creator.class).createOperation(getSearchEngineManager());
		return operation;
	}

	protected void showStatus() {
		showTasks(view, operation);
	}

	/**
	 * A failed run returns false and any other run returns true; the root operation itself is not
	 * used.
	 */
	protected boolean cleanup(Operation rootOperation, boolean failed) {
		return !failed;
	}
}
