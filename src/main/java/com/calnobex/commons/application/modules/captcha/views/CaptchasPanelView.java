/*
 * Lays out the captcha prompt: the message on top, the captcha image in the centre, and below them
 * three rows holding the answer field, the buttons and the waiting label. messageLabel,
 * responseTextField, okButton, skipAllButton and waitingLabel come from RequestorInfoPanel. This
 * view adds the image label plus the Skip and Terminate buttons, and exposes those two buttons
 * through getters so a controller can attach their actions.
 */
package com.calnobex.commons.application.modules.captcha.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.modules.io.captcha.views.RequestorInfoPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class CaptchasPanelView extends RequestorInfoPanel<Image> {

	private final JLabel imageLabel = new JLabel("", SwingConstants.CENTER);
	private final JButton skipButton = new LocalizedButton(new CommonsStringKey("Skip"), "skipButton");
	private final JButton terminateButton = new LocalizedButton(new CommonsStringKey("Terminate"), "terminateButton");

	public CaptchasPanelView() {
		setLayout(new BorderLayout(8, 8));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		imageLabel.setName("imageLabel");
		add(messageLabel, BorderLayout.NORTH);
		add(imageLabel, BorderLayout.CENTER);
		JPanel answer = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
		answer.add(new LocalizedLabel(new CommonsStringKey("Characters in the image:")));
		answer.add(responseTextField);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
		buttons.add(okButton);
		buttons.add(skipButton);
		buttons.add(skipAllButton);
		buttons.add(terminateButton);
		// Zero rows and one column stack the three parts with 8-pixel vertical gaps, giving each
		// row the same height.
		JPanel bottom = new JPanel(new GridLayout(0, 1, 0, 8));
		bottom.add(answer);
		bottom.add(buttons);
		bottom.add(waitingLabel);
		add(bottom, BorderLayout.SOUTH);
	}

	protected void showData(Image image) {
		// A null image clears the icon; any other image is wrapped in a new ImageIcon on each
		// call.
		imageLabel.setIcon(image == null ? null : new ImageIcon(image));
	}

	public JButton getSkipButton() {
		return skipButton;
	}

	public JButton getTerminateButton() {
		return terminateButton;
	}
}
