/*
 * Shows an expected exception as a warning dialog whose text is the key set's message, a line
 * break, and then the exception message.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.mvc.controllers.Controller;

import javax.swing.JOptionPane;

public class MessageDialogProvider {

	public static boolean breakFlag;

	public static void showHandleExpectedExceptionDialog(Controller owner, BundleOptionPaneStringKeySet keySet, Exception e) {
		owner.showMessageDialog(new BundleOptionPaneStringKeySet(new StringKey(keySet.getMessage() + '\n' + e.getMessage())), JOptionPane.WARNING_MESSAGE);
	}
}
