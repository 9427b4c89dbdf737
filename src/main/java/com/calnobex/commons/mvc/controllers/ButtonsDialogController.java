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

/**
 * A dialog with a row of buttons. {@link #show()} returns {@link JOptionPane#OK_OPTION}
 * when the user accepted it, another value when it was cancelled or closed.
 */
public abstract class ButtonsDialogController extends ModalDialogController {

	private int result = JOptionPane.CLOSED_OPTION;
	private JPanel buttonsPanel;

	protected ButtonsDialogController(StringKey title, String dialogName) {
		super(title, dialogName);
	}

	public int show() {
		result = JOptionPane.CLOSED_OPTION;
		showMe();
		return result;
	}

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

	/**
	 * Closes the dialog as accepted, once its content is accepted.
	 */
	protected void ok() {
		if (accept()) {
			result = JOptionPane.OK_OPTION;
			close(true);
		}
	}

	/**
	 * Validates and collects the content. Returns false, with the user told why, where the input is refused.
	 */
	protected boolean accept() {
		return accept(this);
	}

	/**
	 * Validates and collects the content of the controller, as {@link #accept()} does for the whole dialog.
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
		result = JOptionPane.CANCEL_OPTION;
		close(false);
	}
}
