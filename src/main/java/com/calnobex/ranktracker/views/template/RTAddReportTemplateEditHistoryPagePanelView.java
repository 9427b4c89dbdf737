/*
 * Shows three checkboxes, one per row, that choose what the history page of a report template
 * includes. Selected boxes are tinted with the current color scheme and unselected ones are gray.
 * The tint changes only when initPreviewImage or updatePreview runs, because the view adds no
 * listeners of its own.
 */
package com.calnobex.ranktracker.views.template;

import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings.ColorScheme;
import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JCheckBox;

public class RTAddReportTemplateEditHistoryPagePanelView extends LocalizedPanel {

	/**
	 * The getters read by index, so this order is fixed: 0 is rank history, 1 is the historical
	 * chart, 2 is the history entries.
	 */
	private final JCheckBox[] boxes = {
			new LocalizedCheckBox(new RankTrackerStringKey("Positions and changes of each check"), "showRankHistory"),
			new LocalizedCheckBox(new RankTrackerStringKey("A bar for each check"), "showHistoricalChart"),
			new LocalizedCheckBox(new RankTrackerStringKey("The page found at each check"), "showRankHistoryEntries") };
	/**
	 * Stays BLUE until initPreviewImage supplies a scheme.
	 */
	private ColorScheme scheme = ColorScheme.BLUE;

	public RTAddReportTemplateEditHistoryPagePanelView() {
		super(new GridLayout(0, 1));
		setBorder(LocalizedForm.EMPTY_BORDER);
		for (JCheckBox box : boxes) {
			add(box);
		}
	}

	public JCheckBox getShowRankHistoryCheckBox() {
		return boxes[0];
	}

	public JCheckBox getShowHistoricalChartCheckBox() {
		return boxes[1];
	}

	public JCheckBox getShowRankHistoryEntriesCheckBox() {
		return boxes[2];
	}

	public void initPreviewImage(ColorScheme scheme) {
		this.scheme = scheme;
		updatePreview();
	}

	public void updatePreview() {
		for (JCheckBox box : boxes) {
			// scheme.getColor must return a string that Color.decode accepts, such as "#3366CC";
			// any other string throws NumberFormatException.
			box.setForeground(box.isSelected() ? Color.decode(scheme.getColor()) : Color.GRAY);
		}
	}
}
