/*
 * Offers four report template types as radio buttons in one exclusive group, stacked vertically,
 * with the first preselected so a type is chosen from the start. Getters expose only the first
 * three buttons, so callers infer the fourth when none of those three is selected.
 */
package com.calnobex.ranktracker.views.template;

import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedRadioButton;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class RTAddReportTemplateSelectTypeWizardPanelView extends LocalizedPanel {

	private final JRadioButton[] buttons = {
			new LocalizedRadioButton(new RankTrackerStringKey("Keyword ranking and visibility"), "rankingAndVisibility"),
			new LocalizedRadioButton(new RankTrackerStringKey("Keyword ranking against competitors"), "rankingCompetitors"),
			new LocalizedRadioButton(new RankTrackerStringKey("Keyword traffic"), "traffic"),
			new LocalizedRadioButton(new RankTrackerStringKey("Keyword research"), "research") };

	public RTAddReportTemplateSelectTypeWizardPanelView() {
		super(new GridLayout(0, 1));
		setBorder(LocalizedForm.EMPTY_BORDER);
		// Putting every button in the same ButtonGroup makes selecting one clear the others.
		ButtonGroup group = new ButtonGroup();
		for (JRadioButton button : buttons) {
			group.add(button);
			add(button);
		}
		// Selecting after grouping lets the group record this button as its current selection.
		buttons[0].setSelected(true);
	}

	public JRadioButton getFirstTypeRadioButton() {
		return buttons[0];
	}

	public JRadioButton getSecondTypeRadioButton() {
		return buttons[1];
	}

	public JRadioButton getThirdTypeRadioButton() {
		return buttons[2];
	}
}
