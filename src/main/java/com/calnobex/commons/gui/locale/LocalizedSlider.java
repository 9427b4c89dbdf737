package com.calnobex.commons.gui.locale;

import javax.swing.JSlider;

/**
 * The framework's slider.
 */
public class LocalizedSlider extends JSlider {
}
