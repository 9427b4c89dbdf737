/*
 * Base dialog with a localized title that sets its component name and gives its content pane a
 * BorderLayout for subclasses to fill.
 */
package com.calnobex.commons.mvc.views;

import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.localization.stringkey.StringKey;

import java.awt.BorderLayout;
import java.awt.Window;

public class DialogView extends LocalizedDialog {

	public DialogView(Window owner, StringKey title, String dialogName) {
		super(owner, title);
		setName(dialogName);
		getContentPane().setLayout(new BorderLayout());
	}
}
