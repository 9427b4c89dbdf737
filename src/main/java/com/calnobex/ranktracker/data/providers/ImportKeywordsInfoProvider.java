package com.calnobex.ranktracker.data.providers;

import com.calnobex.commons.application.modules.concurrent.util.operations.logger.OperationResultInfo;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;
import com.calnobex.ranktracker.data.KeywordsScanInfo;

/**
 * Shared state of the wizards that import or check keywords: what they work on and how the scan went.
 */
public interface ImportKeywordsInfoProvider {

	ImportKeywordsSettings[] getImportKeywordsSettings();

	void setImportKeywordsSettings(ImportKeywordsSettings[] settings);

	KeywordsScanInfo getKeywordsScanInfo();

	void setOperationResult(OperationResultInfo operationResult);

	OperationResultInfo getOperationResult();
}
