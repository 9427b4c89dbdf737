/*
 * Panel laid out by a form layout built from column and row spec strings, with a panel builder
 * bound to it for placing components.
 */
package com.calnobex.commons.gui.locale;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class LocalizedForm extends LocalizedPanel {

	/**
	 * Eight pixels of padding on each side, applied only when border is true.
	 */
	public static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder(8, 8, 8, 8);

	protected final PanelBuilder builder;
	protected final CellConstraints cc = new CellConstraints();

	public LocalizedForm(String columnSpecs, String rowSpecs, boolean border) {
		super(new FormLayout(columnSpecs, rowSpecs));
		// The builder works on this panel's own layout, so components it adds land in this form.
		builder = new PanelBuilder((FormLayout) getLayout(), this);
		if (border) {
			setBorder(EMPTY_BORDER);
		}
	}
}
