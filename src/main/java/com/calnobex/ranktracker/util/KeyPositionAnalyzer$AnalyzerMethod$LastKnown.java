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
 * Searches around each domain's last known position, using the date from getKBUpdateDate as the
 * search date.
 */
public class KeyPositionAnalyzer$AnalyzerMethod$LastKnown extends KeyPositionAnalyzer$AnalyzerMethod
{
  private final KeywordTrackingSettings trackingSettings;
  private final Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos;

  public KeyPositionAnalyzer$AnalyzerMethod$LastKnown(KeyPositionAnalyzer analyzer, IProxifiedConnectionSettings connectionSettings, ISearchEngineHumanEmulationStrategy humanEmulationStrategy, String query, KeywordTrackingSettings trackingSettings, Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos)
  {
    super(analyzer, connectionSettings, humanEmulationStrategy, query);
    this.domainInfos = domainInfos;
    this.trackingSettings = trackingSettings;
  }

  @Override
  Map<UnicodeURL, List<KeyPositionResult>> getProxifiedPosition(SearchEngine se, PageReader client, Logger logger, SearchEngineManager manager, boolean fromMenu) throws IOException, InterruptedException {
    // Without a last known position for every domain, fall back to a full scan
    for (UnicodeURL domain : this.domainInfos.keySet()) {
      if (this.domainInfos.get(domain).getLastFoundPosition().isEmpty())
        return KeyPositionAnalyzer.runQueryMinPage(this.analyzer, se, client, manager, this.trackingSettings, this.domainInfos, logger, this.query, this.settings.getKBUpdateDate(), fromMenu);
    }
    // Reached only when every domain has at least one last-found position, which queryApproximate
    // reads at index 0. A not-found or out-of-range hint makes queryApproximate fall back to the
    // full scan itself.
    return KeyPositionAnalyzer.runQueryApproximate(this.analyzer, se, client, manager, this.trackingSettings, this.domainInfos, logger, this.query, this.settings.getKBUpdateDate(), fromMenu);
  }
}
