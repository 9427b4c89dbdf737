/*
 * Summary form for a finished removal. It shows a start date, an end date and a count of removed
 * results next to localized captions. The three value labels start empty and are filled by the
 * caller through the getters.
 */
package com.calnobex.ranktracker.views;

import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import javax.swing.JLabel;

public class RemoveResultsDateRangeCompletePanelView extends LocalizedForm {

	private final JLabel startDateLabel = new JLabel();
	private final JLabel endDateLabel = new JLabel();
	private final JLabel countLabel = new JLabel();

	public RemoveResultsDateRangeCompletePanelView() {
		super("pref, 8dlu, pref", "pref, 4dlu, pref, 4dlu, pref", true);
		startDateLabel.setName("startDate");
		endDateLabel.setName("endDate");
		countLabel.setName("removedCount");
		JLabel[] labels = {startDateLabel, endDateLabel, countLabel};
		String[] texts = {"From:", "To:", "Results removed:"};
		// The labels and texts arrays are paired by index and must keep the same length and order.
		// Row 2 * i + 1 places the entries on rows 1, 3 and 5, skipping the 4dlu gap rows.
		for (int i = 0; i < labels.length; i++) {
			builder.add(new LocalizedLabel(new RankTrackerStringKey(texts[i])), cc.xy(1, 2 * i + 1));
			builder.add(labels[i], cc.xy(3, 2 * i + 1));
		}
	}

	public JLabel getStartDateLabel() {
		return startDateLabel;
	}

	public JLabel getEndDateLabel() {
		return endDateLabel;
	}

	public JLabel getCountLabel() {
		return countLabel;
	}
}
