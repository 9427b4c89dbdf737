/*
 * A grid-bag form that places one optional label and one stretching component per row, counting
 * rows as they are added.
 */
package com.calnobex.commons.application.modules.report.controllers;

import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;

public class FormPanel extends LocalizedPanel {

	private int rows;

	public FormPanel() {
		super(new GridBagLayout());
		setBorder(LocalizedForm.EMPTY_BORDER);
	}

	public <C extends JComponent> C add(String label, C field, String name) {
		GridBagConstraints constraints = new GridBagConstraints();
		// rows++ gives each call its own row; the third call, for example, goes to row 2.
		constraints.gridy = rows++;
		constraints.insets = new Insets(2, 2, 2, 6);
		constraints.anchor = GridBagConstraints.WEST;
		// With a null label, column 0 of that row stays empty and the component still goes in
		// column 1.
		if (label != null) {
			add(new LocalizedLabel(new CommonsStringKey(label)), constraints);
		}
		constraints.gridx = 1;
		// Only the component column takes extra width and stretches horizontally.
		constraints.weightx = 1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		field.setName(name);
		add(field, constraints);
		return field;
	}
}
