/*
 * Runs the keyword position check as the wizard's background operation and records its outcome.
 * createRootOperation builds a CheckKeywordsOperation from the application's connection settings,
 * its parameters, the import settings and the search engine manager, then wraps it in
 * ExecuteWithCommonOperation. showStatus lists that inner operation's tasks in the view. cleanup
 * copies the elapsed time and the task counts into the shared scan info.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.concurrent.controllers.CompositeOperationPanelController;
import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.application.modules.concurrent.views.CompositeOperationPanelView;
import com.calnobex.commons.application.modules.io.proxy.util.ExecuteWithCommonOperation;
import com.calnobex.ranktracker.commands.CheckKeywordsOperation;
import com.calnobex.ranktracker.data.KeywordsScanInfo;
import com.calnobex.ranktracker.data.providers.ImportKeywordsInfoProvider;

public class ScanKeywordPositionOperationPanelController extends CompositeOperationPanelController {

	private CompositeOperationPanelView view;
	private CheckKeywordsOperation operation;

	protected CompositeOperationPanelView createCompositeOperationPanelView() {
		view = new CompositeOperationPanelView();
		return view;
	}

	protected Operation createRootOperation() {
		ApplicationControllerImpl<?> application = (ApplicationControllerImpl<?>) getApplicationController();
		operation = new CheckKeywordsOperation(this, application.getConnectionSettings(), application.getParameters(),
				getProvider(ImportKeywordsInfoProvider.class).getImportKeywordsSettings(), getSearchEngineManager());
		return new ExecuteWithCommonOperation(application.getConnectionSettings(), operation, this);
	}

	protected void showStatus() {
		showTasks(view, operation);
	}

	protected boolean cleanup(Operation rootOperation, boolean cancelled) {
		KeywordsScanInfo scanInfo = getProvider(ImportKeywordsInfoProvider.class).getKeywordsScanInfo();
		// The time comes from the wrapping root operation, but the counts come from the inner
		// check operation that createRootOperation stored.
		scanInfo.setScanTime(rootOperation.getOperationTime());
		scanInfo.setCompleteTasks(operation.getCompleteTasks());
		scanInfo.setFailedTasks(operation.getFailedTasks());
		// The counts are recorded even when the run was cancelled; only the return value differs.
		return !cancelled;
	}
}
