/*
 * Background operation that collects suggested keywords for each initial keyword. The constructor
 * captures the suggestor, a copy of the seed keywords, the search engine address and a page
 * reader, all taken from the controller's provider and application settings. execute queries the
 * suggestor once per seed and appends unseen results to the controller's shared list. It reports
 * the new-result count after each seed.
 */
package com.calnobex.ranktracker.controllers.suggest;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.application.modules.io.searchengine.controllers.KeywordSuggestInfoProvider;
import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SuggestedKeyword;
import com.calnobex.commons.io.searchengine.keyword.suggestors.KeywordSuggestor;
import com.calnobex.commons.util.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class SearchOperation extends Operation {

	private final SuggestKeywordsProgressPanelController controller;
	private final KeywordSuggestor suggestor;
	private final List<String> seeds;
	private final String address;
	private final PageReader reader;

	SearchOperation(SuggestKeywordsProgressPanelController controller) {
		this.controller = controller;
		KeywordSuggestInfoProvider provider = controller.getProvider(KeywordSuggestInfoProvider.class);
		ApplicationControllerImpl<?> application = (ApplicationControllerImpl<?>) controller.getApplicationController();
		suggestor = provider.getKeywordSuggestor();
		// Copying the seeds means later changes to the provider's list do not alter this run.
		seeds = new ArrayList<String>(provider.getInitialKeywords());
		address = application.getParameters().getSearchEngineAddress();
		reader = new PageReader(application.getConnectionSettings());
	}

	@SuppressWarnings("unchecked")
	protected void execute() throws Exception {
		List<SuggestedKeyword> found = SuggestKeywordsProgressPanelController.getSuggestedKeywords(controller);
		// Queries are deduplicated across seeds within this run only; keywords already in the
		// shared list before execute began are not compared.
		Set<String> queries = new HashSet<String>();
		for (String seed : seeds) {
			// Interruption is checked once per seed, so a cancel takes effect between suggestor
			// calls, not during one.
			Util.checkInterrupted();
			int count = 0;
			for (SuggestedKeyword keyword : suggestor.suggest(reader, address, seed)) {
				// Example: if seed "a" yields "x" and "y" and seed "b" yields "y" and "z", the
				// counts reported are 2 and then 1.
				if (queries.add(keyword.getQuery())) {
					found.add(keyword);
					count++;
				}
			}
			// The total grows after each seed, so progress counts only unique queries added so
			// far.
			SuggestKeywordsProgressPanelController.addTotalKeywords(controller, count);
		}
	}
}
