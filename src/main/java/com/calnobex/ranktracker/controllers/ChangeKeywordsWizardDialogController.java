/*
 * Abstract wizard dialog that holds the state its pages share while changing keywords: the import
 * settings array, one scan info object made with the dialog, and the result of the finished
 * operation. Pages reach this state through the provider interface it implements.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.controllers.ApplicationWizardDialogController;
import com.calnobex.commons.application.modules.concurrent.util.operations.logger.OperationResultInfo;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;
import com.calnobex.ranktracker.data.KeywordsScanInfo;
import com.calnobex.ranktracker.data.providers.ImportKeywordsInfoProvider;

public abstract class ChangeKeywordsWizardDialogController extends ApplicationWizardDialogController implements ImportKeywordsInfoProvider {

	/**
	 * Null until a page sets it; stored as given, without copying.
	 */
	private ImportKeywordsSettings[] importKeywordsSettings;
	private final KeywordsScanInfo keywordsScanInfo = new KeywordsScanInfo();
	/**
	 * Null until the operation reports its result.
	 */
	private OperationResultInfo operationResult;

	protected ChangeKeywordsWizardDialogController(Class<? extends WizardPanelController> firstPage, StringKey title, String dialogName) {
		super(firstPage, title, dialogName);
	}

	public ImportKeywordsSettings[] getImportKeywordsSettings() {
		return importKeywordsSettings;
	}

	public void setImportKeywordsSettings(ImportKeywordsSettings[] settings) {
		this.importKeywordsSettings = settings;
	}

	public KeywordsScanInfo getKeywordsScanInfo() {
		return keywordsScanInfo;
	}

	public void setOperationResult(OperationResultInfo operationResult) {
		this.operationResult = operationResult;
	}

	public OperationResultInfo getOperationResult() {
		return operationResult;
	}
}
