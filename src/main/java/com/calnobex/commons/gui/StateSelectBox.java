/*
 * Check box that takes a three-valued state, shown as checked for both partial and full selection.
 */
package com.calnobex.commons.gui;

import javax.swing.JCheckBox;

public class StateSelectBox extends JCheckBox {

	public enum State {
		NOT_SELECTED, PARTLY_SELECTED, SELECTED
	}

	public void setState(State state) {
		setSelected(state != State.NOT_SELECTED);
	}
}
