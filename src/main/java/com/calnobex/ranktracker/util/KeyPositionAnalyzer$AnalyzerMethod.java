package com.calnobex.ranktracker.util;

import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.proxifier.IProxifiedConnectionSettings;
import com.calnobex.commons.io.proxifier.IProxifier;
import com.calnobex.commons.io.proxifier.Proxifier;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngine;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.data.ISearchEngineHumanEmulationStrategy;
import com.calnobex.commons.io.searchengine.searchengines.data.MajorSearchEngineType;
import com.calnobex.commons.util.Logger;
import com.calnobex.commons.util.UnicodeURL;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Base for the position-lookup strategies. Each subclass decides in getProxifiedPosition which
 * analyzer scan runs for its query.
 */
public abstract class KeyPositionAnalyzer$AnalyzerMethod
{
  protected final IProxifiedConnectionSettings settings;
  private ISearchEngineHumanEmulationStrategy humanEmulationStrategy;
  final KeyPositionAnalyzer analyzer;
  protected final String query;

  protected KeyPositionAnalyzer$AnalyzerMethod(KeyPositionAnalyzer analyzer, IProxifiedConnectionSettings connectionSettings, ISearchEngineHumanEmulationStrategy humanEmulationStrategy, String query)
  {
    this.analyzer = analyzer;
    this.settings = connectionSettings;
    this.humanEmulationStrategy = humanEmulationStrategy;
    this.query = query;
  }

  abstract Map<UnicodeURL, List<KeyPositionResult>> getProxifiedPosition(SearchEngine se, PageReader client, Logger logger, SearchEngineManager manager, boolean fromMenu)
    throws IOException, InterruptedException;

  /**
   * Resolves the engine from the analyzer's settings and type. It then runs the query through
   * KeyPositionQuery with this method's connection settings and human emulation strategy.
   */
  public Map<UnicodeURL, List<KeyPositionResult>> getPosition(Logger logger)
    throws IOException, InterruptedException
  {
    SearchEngine se = SearchEngineList.getInstance().get(KeyPositionAnalyzer.engineSettingsOf(this.analyzer), KeyPositionAnalyzer.searchEngineTypeOf(this.analyzer));
    // Multi caching is used only for the major types accepted by usesMultiCache; every other type
    // runs uncached.
    Proxifier.CacheType cacheType = usesMultiCache(this.analyzer.getSearchEngineType().getMajorType().getMajorType()) ? Proxifier.CacheType.MULTI : Proxifier.CacheType.NONE;
    IProxifier q = new KeyPositionQuery(this, se, this.settings, this.humanEmulationStrategy, cacheType, KeyPositionAnalyzer.searchEngineManagerOf(this.analyzer), logger, this.query);
    return (Map<UnicodeURL, List<KeyPositionResult>>) q.query(logger);
  }

  private boolean usesMultiCache(MajorSearchEngineType.MajorType type) {
    return (MajorSearchEngineType.MajorType.isGoogleOrCustomizeType(type)) || (type == MajorSearchEngineType.MajorType.AOL) || (type == MajorSearchEngineType.MajorType.YANDEX);
  }

  public String getQuery() {
    return this.query;
  }
}
