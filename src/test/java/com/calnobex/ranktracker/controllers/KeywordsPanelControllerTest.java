/*
 * Builds a project with one keyword checked at position 3 on Google, opens it in a started
 * program, and reads what the keyword table draws in row 0 of the Google column. All of it runs in
 * one onEdt call, so Swing is touched only on the event thread, and the rendered text "3" is its
 * result.
 */
package com.calnobex.ranktracker.controllers;

import static com.calnobex.commons.SwingTestSupport.disposeWindows;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static org.junit.Assert.assertEquals;

import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.KeywordPositionsList;
import com.calnobex.ranktracker.data.KeywordsList;
import com.calnobex.ranktracker.data.RankTrackerProject;

import java.awt.Component;
import java.awt.Container;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

public class KeywordsPanelControllerTest {

	@After
	public void stop() {
		disposeWindows();
	}

	@Test
	public void checkedPositionShowsInTheEngineColumn() throws Exception {
		assertEquals("3", onEdt(() -> {
			RankTrackerApplicationController application = new RankTrackerApplicationController();
			application.start();
			RankTrackerProject project = new RankTrackerProject();
			KeywordsList keywords = project.getKeywords().getKeywordsList();
			Keyword keyword = new Keyword(keywords, "blue widgets");
			keywords.add(keyword);
			KeywordPositionsList positions = keyword.createKeywordPositionsList(SearchEngineList.GOOGLE, null);
			positions.addPosition(new KeywordPosition(positions, 3, 0, new UnicodeURL("http://example.com/"), new Date()));
			application.getProjectsTab().createTab(project);
			JTable table = find(application.getWindowView(), "keywordsTable", JTable.class);
			// The column is looked up by its header identifier; getColumnIndex throws
			// IllegalArgumentException if there is no "Google" column.
			int column = table.getColumnModel().getColumnIndex("Google");
			// prepareRenderer returns the renderer component set up for that cell, whose text is
			// then dug out by text.
			return text(table.prepareRenderer(table.getCellRenderer(0, column), 0, column));
		}));
	}

	/**
	 * Depth-first search that returns the text of the first JLabel found, the component itself
	 * before its children in order, or null if there is none; the cast holds for every Swing
	 * JComponent, since JComponent extends Container.
	 */
	private static String text(Component component) {
		if (component instanceof JLabel) {
			return ((JLabel) component).getText();
		}
		for (Component child : ((Container) component).getComponents()) {
			String text = text(child);
			if (text != null) {
				return text;
			}
		}
		return null;
	}
}
