package com.calnobex.commons.io.searchengine.searchengines.data;

/**
 * How queries are spaced and spread so that they look like a person's.
 */
public interface ISearchEngineHumanEmulationStrategy {
}
