/*
 * Shares keyword import settings, keyword scan info and the result of an import operation, with
 * setters for the settings and the result.
 */
package com.calnobex.ranktracker.data.providers;

import com.calnobex.commons.application.modules.concurrent.util.operations.logger.OperationResultInfo;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;
import com.calnobex.ranktracker.data.KeywordsScanInfo;

public interface ImportKeywordsInfoProvider {

	ImportKeywordsSettings[] getImportKeywordsSettings();

	void setImportKeywordsSettings(ImportKeywordsSettings[] settings);

	KeywordsScanInfo getKeywordsScanInfo();

	void setOperationResult(OperationResultInfo operationResult);

	OperationResultInfo getOperationResult();
}
