/*
 * Progress panel controller that runs the KEI update for the first import settings entry, wrapped
 * in an ExecuteWithCommonOperation with the application's connection settings. createRootOperation
 * records the scan info and keyword count that showStatus needs, so it must run before showStatus.
 * The bar shows completed plus failed keywords out of the keyword count. cleanup stores the root
 * operation's time on the scan info and returns true unless the run was cancelled.
 */
package com.calnobex.ranktracker.controllers.update;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.concurrent.controllers.CompositeOperationPanelController;
import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.application.modules.concurrent.views.CompositeOperationPanelView;
import com.calnobex.commons.application.modules.io.proxy.util.ExecuteWithCommonOperation;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;
import com.calnobex.ranktracker.data.KeywordsScanInfo;
import com.calnobex.ranktracker.data.providers.ImportKeywordsInfoProvider;

public class UpdateKEIProgressPanelController extends CompositeOperationPanelController {

	/**
	 * One view instance is created and returned, so showStatus updates the same progress bar that
	 * is displayed.
	 */
	private final CompositeOperationPanelView view = new CompositeOperationPanelView();
	private KeywordsScanInfo scanInfo;
	private int keywordCount;

	protected CompositeOperationPanelView createCompositeOperationPanelView() {
		return view;
	}

	protected Operation createRootOperation() {
		ApplicationControllerImpl<?> application = (ApplicationControllerImpl<?>) getApplicationController();
		ImportKeywordsInfoProvider provider = getProvider(ImportKeywordsInfoProvider.class);
		// Only the first settings entry is used; an empty array throws
		// ArrayIndexOutOfBoundsException.
		ImportKeywordsSettings settings = provider.getImportKeywordsSettings()[0];
		scanInfo = provider.getKeywordsScanInfo();
		keywordCount = settings.getImportKeywords().size();
		return new ExecuteWithCommonOperation(application.getConnectionSettings(), new UpdateKEIOperation(this, application.getConnectionSettings(),
				application.getParameters(), settings.getProject(), settings.getImportKeywords(), getSearchEngineManager(), scanInfo), this);
	}

	protected void showStatus() {
		view.getProgressBar().setMaximum(keywordCount);
		// Example: with 10 keywords, 6 complete and 1 failed, the bar shows 7 of 10.
		view.getProgressBar().setValue(scanInfo.getCompleteTasks() + scanInfo.getFailedTasks());
	}

	protected boolean cleanup(Operation rootOperation, boolean cancelled) {
		// The scan time is stored even when the run was cancelled; only the return value depends
		// on cancellation.
		scanInfo.setScanTime(rootOperation.getOperationTime());
		return !cancelled;
	}
}
