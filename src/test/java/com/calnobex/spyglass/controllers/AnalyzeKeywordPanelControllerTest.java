/*
 * Checks how keyword densities are counted from backlink page titles and anchor texts, and how the
 * keyword panel hides stop words. records builds three backlinks: two with a title and one
 * without, each with an anchor text. Densities are computed once through the static method and
 * once through a panel made by a dialog on the event thread. Stop words are held in the
 * application-wide parameters and are cleared after every test.
 */
package com.calnobex.spyglass.controllers;

import static com.calnobex.commons.SwingTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.gui.Progressable;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.PageInfo;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.linkexchange.data.ScanResult;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.KeywordsDensity;
import com.calnobex.spyglass.util.SpyGlassApplicationParameters;
import com.calnobex.spyglass.views.AnalyzeKeywordPanelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class AnalyzeKeywordPanelControllerTest {

	/**
	 * A non-null title is stored as the extra page-info factor, and a null title stores none. Each
	 * record gets a successful scan whose anchor links to example.com.
	 */
	private static AnalyzeRecord record(String page, String title, String anchor) throws Exception {
		AnalyzeRecord record = new AnalyzeRecord(null, new UnicodeURL(page));
		if (title != null) {
			PopularityMap map = record.getRankingFactorsMap();
			map.put(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE, new SearchEngineFactor<PageInfo>(map, new PageInfo(title), new Date()));
		}
		record.setScanResult(new ScanResult(ScanStatus.SCAN_STATUS_SUCCESS, new LinkInfo(anchor, new UnicodeURL("http://www.example.com/"), true)));
		return record;
	}

	private static List<AnalyzeRecord> records() throws Exception {
		return Arrays.asList(record("http://a.example.org/", "Best SEO tools, SEO tips", "SEO tools"),
				record("http://b.example.org/", "Cooking", "The SEO guide"),
				record("http://c.example.org/", null, "Tools of the trade"));
	}

	/**
	 * A linear search that returns null when the keyword is absent, so a missing keyword makes the
	 * following call throw NullPointerException.
	 */
	private static KeywordsDensity find(List<KeywordsDensity> densities, String keyword) {
		for (KeywordsDensity density : densities) {
			if (density.getKeyword().equals(keyword)) {
				return density;
			}
		}
		return null;
	}

	@After
	public void clearStopWords() {
		SpyGlassApplicationParameters.getInstance().getStopWords().clear();
	}

	@Test
	public void countsKeywordsOfTitlesAndAnchorsOncePerBacklink() throws Exception {
		List<AnalyzeRecord> records = records();
		List<KeywordsDensity> densities = AnalyzeKeywordPanelController.getKeywordsDensities(records);
		// Nine distinct lowercased words: best, seo, tools, tips, cooking, the, guide, of, trade.
		// The comma is dropped, and "Tools" and "tools" count as one word.
		assertEquals(9, densities.size());
		KeywordsDensity seo = find(densities, "seo");
		Progressable.DoubleIntProgressable title = (Progressable.DoubleIntProgressable) seo.getTitleProgressable();
		Progressable.DoubleIntProgressable anchor = (Progressable.DoubleIntProgressable) seo.getAnchotTextProgressable();
		// The first title holds "SEO" twice but counts once, so 1 of 3 backlinks gives 33.3. A
		// delta of 0 demands that exact value.
		assertEquals(1, title.getCount());
		assertEquals(33.3, title.getPercent(), 0);
		// "seo" appears in the anchors of a and b, 2 of 3. The percentage is 66.6 rather than
		// 66.7, so it is truncated, not rounded.
		assertEquals(2, anchor.getCount());
		assertEquals(66.6, anchor.getPercent(), 0);
		assertEquals(Arrays.asList(records.get(0), records.get(1)), seo.getAnchorRecords());
		// "trade" occurs only in c's anchor. c has no title, so it has no title records.
		assertEquals(Arrays.asList(records.get(2)), find(densities, "trade").getAnchorRecords());
		assertTrue(find(densities, "trade").getTitleRecords().isEmpty());
	}

	@Test
	public void hideStopWordsDropsThemFromTheTable() throws Exception {
		onEdt(() -> {
			SpyGlassApplicationParameters.getInstance().getStopWords().addAll(Arrays.asList("The", "of"));
			AnalyzeDialogController dialog = new AnalyzeDialogController();
			dialog.setRecordList(records());
			// The panel is made through the dialog, so its table is built from the records set on
			// the dialog.
			AnalyzeKeywordPanelController controller = (AnalyzeKeywordPanelController) dialog.createSubController(AnalyzeKeywordPanelController.class, null);
			AnalyzeKeywordPanelView view = (AnalyzeKeywordPanelView) controller.getView();
			assertEquals(9, view.getTable().getRowCount());

			view.getHideStopWordsCheckBox().doClick();
			List<Object> shown = new ArrayList<Object>();
			for (int row = 0; row < view.getTable().getRowCount(); row++) {
				shown.add(view.getTable().getValueAt(row, 0));
			}
			// Hiding "The" and "of" leaves 9 - 2 = 7 rows. The table shows "the", so stop words
			// match regardless of case.
			assertEquals(7, shown.size());
			assertFalse(shown.contains("the") || shown.contains("of"));

			view.getHideStopWordsCheckBox().doClick();
			// Unchecking brings all nine rows back.
			assertEquals(9, view.getTable().getRowCount());
			SpyGlassApplicationParameters.getInstance().getStopWords().clear();
			return null;
		});
	}
}
