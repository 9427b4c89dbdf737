/*
 * Export options panel with one column of controls. The radio buttons choose between exporting the
 * last check and every check, and a separate check box adds competitors. The ButtonGroup lets at
 * most one radio be selected at a time. Nothing is selected here, so the initial choice is left to
 * the caller.
 */
package com.calnobex.ranktracker.views;

import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedRadioButton;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

public class ExportKeywordsSettingsPanelView extends LocalizedPanel {

	private final JRadioButton lastCheckOnlyRadioButton = new LocalizedRadioButton(new RankTrackerStringKey("The last check (choose the columns)"), "lastCheckOnly");
	private final JRadioButton historicalCheckRadioButton = new LocalizedRadioButton(new RankTrackerStringKey("Every check (through a template)"), "historicalCheck");
	private final JCheckBox includeCompetitorCheckBox = new LocalizedCheckBox(new RankTrackerStringKey("With the competitors"), "includeCompetitors");

	public ExportKeywordsSettingsPanelView() {
		// A GridLayout of 0 rows and 1 column stacks the controls vertically and adds rows as
		// needed.
		super(new GridLayout(0, 1));
		setBorder(LocalizedForm.EMPTY_BORDER);
		ButtonGroup group = new ButtonGroup();
		group.add(lastCheckOnlyRadioButton);
		group.add(historicalCheckRadioButton);
		add(lastCheckOnlyRadioButton);
		add(historicalCheckRadioButton);
		// The competitor check box stays outside the group, so it can be combined with either
		// radio choice.
		add(includeCompetitorCheckBox);
	}

	public JRadioButton getLastCheckOnlyRadioButton() {
		return lastCheckOnlyRadioButton;
	}

	public JRadioButton getHistoricalCheckRadioButton() {
		return historicalCheckRadioButton;
	}

	public JCheckBox getIncludeCompetitorCheckBox() {
		return includeCompetitorCheckBox;
	}
}
