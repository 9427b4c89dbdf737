/*
 * Builds a project's tabbed view with three tabs, keeps handles to two of their controllers for
 * callers, and supplies the project's report data. initController creates the tabs in a fixed
 * order, and their labels come from the KEYS entries, which are decoded once when the class loads.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.report.data.ReportData;
import com.calnobex.commons.application.modules.report.data.providers.ReportDataInfoProvider;
import com.calnobex.commons.mvc.controllers.GroupTypeTabController;
import com.calnobex.spyglass.report.SpyGlassReportData;
import com.calnobex.spyglass.util.SpyGlassStringKey;

public class SpyGlassProjectTabController extends GroupTypeTabController implements ReportDataInfoProvider {
	
	private BackLinksPanelController backLinksPanelController;
	private SpyGlassProjectComparisonController projectComparisonController;

	protected void initController() throws Exception {
		// Tab order follows KEYS indices 0, 1 and 2. The two kept handles are set only inside
		// initController, so both getters return null until it has run.
		backLinksPanelController = (BackLinksPanelController) addTab(new SpyGlassStringKey(KEYS[0]), BackLinksPanelController.class);
		addTab(new SpyGlassStringKey(KEYS[1]), SpyGlassReportPanelController.class);
		projectComparisonController= (SpyGlassProjectComparisonController) addTab(new SpyGlassStringKey(KEYS[2]), SpyGlassProjectComparisonController.class);
	}
	
	public BackLinksPanelController getBackLinksPanelController() {
		return backLinksPanelController;
	}

	public SpyGlassProjectComparisonController getSpyGlassProjectComparisonController() {
		return projectComparisonController;
	}
	
	public ReportData getReportData() {
		return SpyGlassReportData.getReportData(this);
	}
	
	private static final String[] KEYS = {decode(""), decode(""), decode("")};

	// Resource keys are stored XOR-encoded and decoded once on class load.
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// The mask cycles by position modulo 5. For example, the character at index 7 gives 7
			// % 5 = 2, so it uses mask 61. Applying the same XOR a second time restores the
			// character.
			switch (i % 5) {
				case 0:
					mask = 19;
					break;
				case 1:
					mask = 59;
					break;
				case 2:
					mask = 61;
					break;
				case 3:
					mask = 101;
					break;
				default:
					mask = 84;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

}
