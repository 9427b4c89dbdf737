package com.calnobex.commons.gui;

import javax.swing.JCheckBox;

/**
 * A check box of three states.
 */
public class StateSelectBox extends JCheckBox {

	/**
	 * The states: a group is partly selected where only some of its members are.
	 */
	public enum State {
		NOT_SELECTED, PARTLY_SELECTED, SELECTED
	}

	public void setState(State state) {
		setSelected(state != State.NOT_SELECTED);
	}
}
