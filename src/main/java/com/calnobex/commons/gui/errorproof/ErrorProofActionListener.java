/*
 * Action listener base that runs actionPerformedProofed and turns any Exception into a printed
 * stack trace and an error dialog; the abstract action uses the same display routine.
 */
package com.calnobex.commons.gui.errorproof;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public abstract class ErrorProofActionListener implements ActionListener {

	public final void actionPerformed(ActionEvent e) {
		try {
			actionPerformedProofed(e);
		} catch (Exception ex) {
			showError(e.getSource(), ex);
		}
	}

	public abstract void actionPerformedProofed(ActionEvent e) throws Exception;

	/**
	 * The dialog is parented to the window holding the source component, or to null when the
	 * source is not a component, and the message is the exception's toString.
	 */
	static void showError(Object source, Exception ex) {
		ex.printStackTrace();
		Component parent = source instanceof Component ? SwingUtilities.getWindowAncestor((Component) source) : null;
		JOptionPane.showMessageDialog(parent, String.valueOf(ex), null, JOptionPane.ERROR_MESSAGE);
	}
}
