/*
 * Static helpers that show option pane dialogs with messages from string keys or key sets, using
 * the look and feel's own title strings.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneIconStringKeySet;
import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.localization.stringkey.StringKey;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class LocalizedOptionPane {

	public static void showMessageDialog(Component parent, StringKey message) {
		JOptionPane.showMessageDialog(parent, message.getString());
	}

	public static void showMessageDialog(Component parent, BundleOptionPaneStringKeySet keySet, int messageType) {
		// The title comes from the UIManager string for message dialogs; messageType chooses the
		// icon.
		JOptionPane.showMessageDialog(parent, keySet.getMessage(), UIManager.getString("OptionPane.messageDialogTitle"), messageType);
	}

	public static int showConfirmDialog(Component parent, BundleOptionPaneStringKeySet keySet, int optionType) {
		// Returns the option chosen, as a JOptionPane constant.
		return JOptionPane.showConfirmDialog(parent, keySet.getMessage(), UIManager.getString("OptionPane.titleText"), optionType);
	}

	public static boolean showYesNoOptionDialog(Component parent, BundleOptionPaneIconStringKeySet keySet, int messageType) {
		// True only when Yes is chosen; choosing No or closing the dialog gives false.
		return JOptionPane.showConfirmDialog(parent, keySet.getMessage(), UIManager.getString("OptionPane.titleText"), JOptionPane.YES_NO_OPTION, messageType) == JOptionPane.YES_OPTION;
	}
}
