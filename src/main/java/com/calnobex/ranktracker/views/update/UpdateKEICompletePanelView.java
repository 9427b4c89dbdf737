/*
 * Shows a two-column summary of a finished KEI update, with a localized caption on the left and a
 * value label on the right for done, failed and elapsed time. The value labels start empty and are
 * filled through the getters.
 */
package com.calnobex.ranktracker.views.update;

import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class UpdateKEICompletePanelView extends LocalizedPanel {

	private final JLabel successfulLabel = new JLabel();
	private final JLabel failedLabel = new JLabel();
	private final JLabel timeElapsedLabel = new JLabel();

	public UpdateKEICompletePanelView() {
		super(new GridLayout(0, 2, 8, 4));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		String[] captions = {"Done:", "Failed:", "Time:"};
		JLabel[] labels = {successfulLabel, failedLabel, timeElapsedLabel};
		for (int i = 0; i < labels.length; i++) {
			// The names, captions and labels arrays share one index order, so changing one of them
			// means changing all three.
			labels[i].setName(new String[] {"successful", "failed", "timeElapsed"}[i]);
			add(new LocalizedLabel(new RankTrackerStringKey(captions[i])));
			add(labels[i]);
		}
	}

	public JLabel getSuccessfulLabel() {
		return successfulLabel;
	}

	public JLabel getFailedLabel() {
		return failedLabel;
	}

	public JLabel getTimeElapsedLabel() {
		return timeElapsedLabel;
	}
}
