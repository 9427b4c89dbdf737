/*
 * A slider with no behaviour beyond the Swing class.
 */
package com.calnobex.commons.gui.locale;

import javax.swing.JSlider;

public class LocalizedSlider extends JSlider {
}
