/*
 * Panel with a progress bar that paints its percentage text, above a status label; the getters let
 * a controller update both while an operation runs.
 */
package com.calnobex.commons.application.modules.concurrent.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class CompositeOperationPanelView extends LocalizedPanel {

	private final JProgressBar progressBar = new JProgressBar();
	/**
	 * The label starts as one space rather than empty, so it keeps a text line's height in the
	 * layout before any status is set.
	 */
	private final JLabel statusLabel = new JLabel(" ");

	public CompositeOperationPanelView() {
		super(new BorderLayout(8, 8));
		setBorder(BorderFactory.createEmptyBorder(16, 16, 16, 16));
		progressBar.setStringPainted(true);
		statusLabel.setName("operationStatus");
		add(progressBar, BorderLayout.NORTH);
		add(statusLabel, BorderLayout.CENTER);
	}

	public JProgressBar getProgressBar() {
		return progressBar;
	}

	public JLabel getStatusLabel() {
		return statusLabel;
	}
}
