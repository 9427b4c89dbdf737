/*
 * Checks that the three search strategies of KeyPositionAnalyzer find a target site's rank in a
 * result list served locally. Two servers are started once for the class from generated corpora:
 * one has the target page at rank 16, the other has target pages at ranks 3, 16 and 22. The
 * positions helper points the analyzer at one of them through a system property, runs the chosen
 * strategy for the keyword "widget" and returns the positions reported for the target. A
 * CountingSettings subclass counts timeout lookups, so a test can check how much fetching a search
 * did.
 */
package com.calnobex.ranktracker.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.application.data.CacheWorker;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.util.Logger;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.KeywordTrackingSettings;
import com.calnobex.ranktracker.data.PositionAnalyzerDomainInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import searchserver.SearchServer;

public class KeyPositionAnalyzerTest {

	/**
	 * The rule creates one temporary root for the whole class; the corpus folders and the cache
	 * folder are made inside it and are removed with it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Serves the corpus with one target page, at rank 16.
	 */
	private static SearchServer server;
	/**
	 * Serves the corpus with target pages at ranks 3, 16 and 22.
	 */
	private static SearchServer multipleServer;
	/**
	 * The site whose positions are looked up; both corpora put their target pages under this host.
	 */
	private static UnicodeURL target;

	/**
	 * Counts each call to getTimeout and still returns the inherited value unchanged, so counting
	 * does not alter the search.
	 */
	private static class CountingSettings extends ConnectionSettings {
		int timeouts;

		public int getTimeout() {
			timeouts++;
			return super.getTimeout();
		}
	}

	/**
	 * Builds a corpus of 30 pages, one for each rank from 1 to 30. A rank listed in targetRanks
	 * gets a page under target.example, and every other rank gets its own site. The body repeats
	 * "widget" 100 - rank times, so rank 1 has 99 copies and rank 30 has 70, and each rank has one
	 * copy fewer than the rank before it. The tests expect the target to be found at the rank it
	 * was given here. The server is started before it is returned.
	 */
	private static SearchServer corpus(String name, Integer... targetRanks) throws Exception {
		File root = folder.newFolder(name);
		List<Integer> ranks = Arrays.asList(targetRanks);
		for (int rank = 1; rank <= 30; rank++) {
			File page = new File(root, ranks.contains(rank) ? "target.example/p" + rank + ".html" : "site" + rank + ".example/index.html");
			// Creates the host folder for the page, because it does not exist yet for the first
			// page of each host.
			page.getParentFile().mkdirs();
			String body = String.join(" ", Collections.nCopies(100 - rank, "widget"));
			Files.write(page.toPath(), ("<html><head><title>page</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
		}
		// Port 0 is passed here, and the tests read the real port back with getPort.
		SearchServer started = new SearchServer(root, 0);
		started.start();
		return started;
	}

	@BeforeClass
	public static void startServers() throws Exception {
		server = corpus("single", 16);
		multipleServer = corpus("multiple", 3, 16, 22);
		target = new UnicodeURL("http://target.example/");
		// The cache folder property is set after both servers start and before positions builds
		// any analyzer.
		System.setProperty("cacheFolder", folder.newFolder("cache").getPath());
	}

	@AfterClass
	public static void stopServers() {
		server.stop();
		multipleServer.stop();
	}

	/**
	 * Runs one strategy against one server and returns the target's positions in result order. The
	 * method "successive" picks Successive, "max" picks MaxApproximate, and any other string picks
	 * LastKnown. All three get the same settings, the keyword "widget", the tracking settings and
	 * a map that holds info for the target alone.
	 */
	private static List<Integer> positions(SearchServer at, KeywordTrackingSettings tracking, String method, PositionAnalyzerDomainInfo info, CountingSettings settings) throws Exception {
		// The address property must be set before the analyzer's supplier runs, because the
		// supplier reads it through a new ApplicationParameters on each call; that is how a test
		// that switches servers reaches the one named by at.
		System.setProperty("searchEngineAddress", "http://localhost:" + at.getPort() + "/");
		KeyPositionAnalyzer analyzer = new KeyPositionAnalyzer(SearchEngineList.GOOGLE, () -> new ApplicationParameters().getSearchEngineAddress(),
				new SearchEngineManager(null), new CacheWorker(new ApplicationParameters(), target));
		Map<UnicodeURL, PositionAnalyzerDomainInfo> infos = Collections.singletonMap(target, info);
		KeyPositionAnalyzer.AnalyzerMethod analyzerMethod = method.equals("successive") ? new KeyPositionAnalyzer.AnalyzerMethod.Successive(analyzer, settings, null, "widget", tracking, infos)
				: method.equals("max") ? new KeyPositionAnalyzer.AnalyzerMethod.MaxApproximate(analyzer, settings, null, "widget", tracking, infos)
				: new KeyPositionAnalyzer.AnalyzerMethod.LastKnown(analyzer, settings, null, "widget", tracking, infos);
		List<Integer> found = new ArrayList<Integer>();
		for (KeyPositionResult result : analyzerMethod.getPosition(new Logger()).get(target)) {
			found.add(result.getPosition());
		}
		return found;
	}

	/**
	 * Copies the given last positions into an ArrayList so the history stays mutable, unlike the
	 * fixed-size list from Arrays.asList; with no arguments the history is empty.
	 */
	private static PositionAnalyzerDomainInfo info(Integer... lastPositions) {
		return new PositionAnalyzerDomainInfo(new ArrayList<Integer>(Arrays.asList(lastPositions)), true, false);
	}

	@Test
	public void eachMethodFindsThePosition() throws Exception {
		KeywordTrackingSettings tracking = new KeywordTrackingSettings(null);
		tracking.setUseOtherMethodsWithInTop100(true);
		// With an empty history and other methods allowed within the top 100, Successive and
		// MaxApproximate both reach rank 16; LastKnown starts from a hint of 14, two places away
		// from the real rank.
		assertEquals(Arrays.asList(16), positions(server, tracking, "successive", info(), new CountingSettings()));
		assertEquals(Arrays.asList(16), positions(server, tracking, "max", info(), new CountingSettings()));
		assertEquals(Arrays.asList(16), positions(server, tracking, "lastKnown", info(14), new CountingSettings()));
	}

	@Test
	public void multiplePositionsKeepEveryPageHit() throws Exception {
		KeywordTrackingSettings tracking = new KeywordTrackingSettings(null);
		// With multiple positions tracked, every target page in the results is reported in rank
		// order 3, 16, 22, not just the first one.
		tracking.setTrackMultiplePositions(true);
		assertEquals(Arrays.asList(3, 16, 22), positions(multipleServer, tracking, "successive", info(), new CountingSettings()));
	}

	@Test
	public void lastKnownSearchStartsAtTheFreshPositionAndLeavesTheCallersHistory() throws Exception {
		KeywordTrackingSettings tracking = new KeywordTrackingSettings(null);
		tracking.setUseOtherMethodsWithInTop100(true);
		CountingSettings settings = new CountingSettings();
		// The history says 29 while the page actually sits at 16.
		PositionAnalyzerDomainInfo stale = info(29);
		assertEquals(Arrays.asList(16), positions(server, tracking, "max", stale, settings));
		// one page of 100, then the page of 10 around the fresh position 16
		assertEquals(4, settings.timeouts);

		// After a Successive run, the history the caller passed in must still hold only 16.
		PositionAnalyzerDomainInfo last = info(16);
		positions(server, tracking, "successive", last, new CountingSettings());
		assertEquals(Arrays.asList(16), last.getLastFoundPosition());
	}

	@Test
	public void limitBelowOnePageStillSearches() throws Exception {
		KeywordTrackingSettings tracking = new KeywordTrackingSettings(null);
		// A positions limit of 5 is smaller than one page of results; LastKnown with a hint of 3
		// must still find the page at rank 3.
		tracking.getKeywordsSearchLimits().set(com.calnobex.ranktracker.data.KeywordsSearchLimits.POSITIONS_LIMIT, 5);
		assertEquals(Arrays.asList(3), positions(multipleServer, tracking, "lastKnown", info(3), new CountingSettings()));
	}

	@Test
	public void aSiteNotFoundIsReportedAtTheLimit() throws Exception {
		KeywordTrackingSettings tracking = new KeywordTrackingSettings(null);
		// The target is at 16 but the limit is 10, so the analyzer reports a not-found position
		// that encodes the limit: isPositionNotFound holds and getNonTopReportPosition returns 10.
		tracking.getKeywordsSearchLimits().set(com.calnobex.ranktracker.data.KeywordsSearchLimits.POSITIONS_LIMIT, 10);
		int position = positions(server, tracking, "successive", info(), new CountingSettings()).get(0);
		assertTrue(KeywordPosition.isPositionNotFound(position));
		assertEquals(10, KeywordPosition.getNonTopReportPosition(position));
	}
}
