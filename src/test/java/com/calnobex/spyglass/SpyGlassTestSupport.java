package com.calnobex.spyglass;

import static com.calnobex.commons.SwingTestSupport.clickLater;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.waitForWindowWith;

import com.calnobex.spyglass.controllers.SpyGlassApplicationController;

import java.awt.Component;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * What the backlink analyser's tests share: the program started, and the option panes it shows answered.
 */
class SpyGlassTestSupport {

	/** Starts the program, with no project open. */
	static SpyGlassApplicationController startProgram() throws Exception {
		return onEdt(() -> {
			SpyGlassApplicationController application = new SpyGlassApplicationController();
			application.start();
			return application;
		});
	}

	/** The message of the option pane shown, which is then closed with the button of this text. */
	static String answer(String buttonText) throws Exception {
		Window pane = waitForWindowWith("OptionPane.button");
		return onEdt(() -> {
			AbstractButton first = find(pane, "OptionPane.button", AbstractButton.class);
			for (Component button : first.getParent().getComponents()) {
				if (((AbstractButton) button).getText().equals(buttonText)) {
					clickLater((AbstractButton) button);
				}
			}
			return String.valueOf(((JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, first)).getMessage());
		});
	}
}
