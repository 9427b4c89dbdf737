/*
 * Swing action base: subclasses implement actionPerformedProofed, and any Exception it throws is
 * caught and shown through the shared error display instead of reaching the event thread.
 */
package com.calnobex.commons.gui.errorproof;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class ErrorProofAbstractAction extends AbstractAction {

	public final void actionPerformed(ActionEvent e) {
		try {
			actionPerformedProofed(e);
		} catch (Exception ex) {
			ErrorProofActionListener.showError(e.getSource(), ex);
		}
	}

	public abstract void actionPerformedProofed(ActionEvent e) throws Exception;
}
