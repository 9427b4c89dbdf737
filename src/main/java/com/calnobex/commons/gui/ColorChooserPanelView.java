/*
 * Exposes UiUtil's predefined colors as the same array object.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.gui.util.UiUtil;

import java.awt.Color;

public class ColorChooserPanelView {

	public static final Color[] PREDEFINED_COLORS = UiUtil.PREDEFINED_COLORS;
}
