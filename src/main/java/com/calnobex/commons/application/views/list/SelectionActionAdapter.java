/*
 * Turns list selection changes into action events from a fixed source, passed to one
 * ActionListener.
 */
package com.calnobex.commons.application.views.list;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionActionAdapter implements ListSelectionListener {

	private final Object source;
	private final ActionListener listener;

	SelectionActionAdapter(Object source, ActionListener listener) {
		this.source = source;
		this.listener = listener;
	}

	public void valueChanged(ListSelectionEvent e) {
		// Skips events while the selection is still adjusting, so the listener fires once per
		// finished change.
		if (!e.getValueIsAdjusting()) {
			listener.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
		}
	}
}
