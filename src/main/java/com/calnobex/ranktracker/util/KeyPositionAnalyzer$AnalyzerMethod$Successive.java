package com.calnobex.ranktracker.util;

import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.proxifier.IProxifiedConnectionSettings;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngine;
import com.calnobex.commons.io.searchengine.searchengines.data.ISearchEngineHumanEmulationStrategy;
import com.calnobex.commons.util.Logger;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.ranktracker.data.KeywordTrackingSettings;
import com.calnobex.ranktracker.data.PositionAnalyzerDomainInfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Always scans from the top with the smallest page size, ignoring last known positions. The date
 * from getKBUpdateDate is the search date.
 */
public class KeyPositionAnalyzer$AnalyzerMethod$Successive extends KeyPositionAnalyzer$AnalyzerMethod
{
  private final KeywordTrackingSettings trackingSettings;
  private final Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos;

  public KeyPositionAnalyzer$AnalyzerMethod$Successive(KeyPositionAnalyzer analyzer, IProxifiedConnectionSettings connectionSettings, ISearchEngineHumanEmulationStrategy humanEmulationStrategy, String query, KeywordTrackingSettings trackingSettings, Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos)
  {
    super(analyzer, connectionSettings, humanEmulationStrategy, query);
    this.domainInfos = domainInfos;
    this.trackingSettings = trackingSettings;
  }

  @Override
  public Map<UnicodeURL, List<KeyPositionResult>> getProxifiedPosition(SearchEngine se, PageReader client, Logger logger, SearchEngineManager manager, boolean fromMenu) throws IOException, InterruptedException {
    return KeyPositionAnalyzer.runQueryMinPage(this.analyzer, se, client, manager, this.trackingSettings, this.domainInfos, logger, this.query, this.settings.getKBUpdateDate(), fromMenu);
  }
}
