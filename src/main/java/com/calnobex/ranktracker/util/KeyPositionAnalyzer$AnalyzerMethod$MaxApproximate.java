package com.calnobex.ranktracker.util;

import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.proxifier.IProxifiedConnectionSettings;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.DirectSearchEngine;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngine;
import com.calnobex.commons.io.searchengine.searchengines.SearchEnginePagination;
import com.calnobex.commons.io.searchengine.searchengines.data.ISearchEngineHumanEmulationStrategy;
import com.calnobex.commons.util.Logger;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.ranktracker.data.KeywordTrackingSettings;
import com.calnobex.ranktracker.data.PositionAnalyzerDomainInfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Uses the largest page size, so fewer requests cover the same positions, optionally followed by
 * the approximate search.
 */
public class KeyPositionAnalyzer$AnalyzerMethod$MaxApproximate extends KeyPositionAnalyzer$AnalyzerMethod
{
  private final KeywordTrackingSettings trackingSettings;
  private final Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos;

  public KeyPositionAnalyzer$AnalyzerMethod$MaxApproximate(KeyPositionAnalyzer analyzer, IProxifiedConnectionSettings connectionSettings, ISearchEngineHumanEmulationStrategy humanEmulationStrategy, String query, KeywordTrackingSettings trackingSettings, Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos)
  {
    super(analyzer, connectionSettings, humanEmulationStrategy, query);
    this.domainInfos = domainInfos;
    this.trackingSettings = trackingSettings;
  }

  @Override
  public Map<UnicodeURL, List<KeyPositionResult>> getProxifiedPosition(SearchEngine se, PageReader client, Logger logger, SearchEngineManager manager, boolean fromMenu) throws IOException, InterruptedException {
    // The cast requires the engine to be a DirectSearchEngine.
    SearchEnginePagination perPage = ((DirectSearchEngine)se).getQueryParser().getLinksPerPage();
	int minPageLength = SearchEnginePagination.MIN.getPerPage(perPage);
    int maxPageLength = SearchEnginePagination.MAX.getPerPage(perPage);
    // With equal page sizes, a max-page scan would request the same pages as the successive scan.
    // The plain scan is used instead, and the approximate step is skipped.
    if (minPageLength == maxPageLength)
      return KeyPositionAnalyzer.runQueryMinPage(this.analyzer, se, client, manager, this.trackingSettings, this.domainInfos, logger, this.query, this.settings.getKBUpdateDate(), fromMenu);
    return KeyPositionAnalyzer.runQueryMaxPageWithOthers(this.analyzer, se, client, manager, this.trackingSettings, this.domainInfos, logger, this.query, this.settings.getKBUpdateDate(), fromMenu);
  }
}
