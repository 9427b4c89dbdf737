/*
 * Dialog controller that adds a right-aligned row of buttons at the bottom and reports which
 * button closed the dialog. show runs showMe and then returns OK_OPTION, CANCEL_OPTION or
 * CLOSED_OPTION. Subclasses choose the buttons in addButtons using addButton, addOkButton and
 * addCancelButton. OK validates the whole controller tree first, and only collects data and closes
 * when validation passes.
 */
package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.mvc.views.DialogView;
import com.calnobex.commons.validation.ValidationException;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public abstract class ButtonsDialogController extends ModalDialogController {

	private int result = JOptionPane.CLOSED_OPTION;
	private JPanel buttonsPanel;

	protected ButtonsDialogController(StringKey title, String dialogName) {
		super(title, dialogName);
	}

	public int show() {
		// Reset on each show, so closing through the window frame, which routes to close(false),
		// reports CLOSED_OPTION rather than the result of an earlier show.
		result = JOptionPane.CLOSED_OPTION;
		showMe();
		return result;
	}

	/**
	 * Called from showMe after start. buttonsPanel must be assigned before addButtons runs,
	 * because addButton adds each button into it.
	 */
	void addButtonsPanel(DialogView dialog) {
		buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		addButtons();
		dialog.getContentPane().add(buttonsPanel, BorderLayout.SOUTH);
	}

	protected abstract void addButtons();

	protected JButton addButton(StringKey text, String name, ActionListener listener) {
		JButton button = new LocalizedButton(text, name);
		button.addActionListener(listener);
		buttonsPanel.add(button);
		return button;
	}

	protected JButton addOkButton() {
		JButton button = addButton(new CommonsStringKey("OK"), "ok", new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				ok();
			}
		});
		// Makes the Enter key trigger OK while the dialog has focus.
		getView().getRootPane().setDefaultButton(button);
		return button;
	}

	protected JButton addCancelButton() {
		return addButton(new CommonsStringKey("Cancel"), "cancel", new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				cancel();
			}
		});
	}

	protected void ok() {
		if (accept()) {
			result = JOptionPane.OK_OPTION;
			close(true);
		}
	}

	protected boolean accept() {
		return accept(this);
	}

	/**
	 * Validates content and all its descendants, children before parent. A localized failure shows
	 * its message and focuses the offending field; any other ValidationException only keeps the
	 * dialog open. Data is collected only after the whole tree has validated.
	 */
	protected boolean accept(Controller content) {
		try {
			content.validateAll();
		} catch (LocalizedValidationException e) {
			requestFocus(e);
			return false;
		} catch (ValidationException e) {
			return false;
		}
		content.collectAll();
		return true;
	}

	protected void cancel() {
		// Cancel closes without validating or collecting any data.
		result = JOptionPane.CANCEL_OPTION;
		close(false);
	}
}
