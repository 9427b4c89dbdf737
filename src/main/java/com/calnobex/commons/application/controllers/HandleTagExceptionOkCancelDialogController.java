/*
 * OK/Cancel dialog base that runs the subclass's tag checks before accepting. When a TagException
 * is thrown, the dialog stays open, and a red label at the top is used to show the exception
 * message.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.mvc.controllers.OkCancelDialogController;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public abstract class HandleTagExceptionOkCancelDialogController extends OkCancelDialogController {

	private final JLabel errorLabel = new JLabel();
	private TagException tagException;

	protected HandleTagExceptionOkCancelDialogController(StringKey title, String dialogName) {
		super(title, dialogName);
	}

	protected abstract void checkTags() throws Exception;

	protected void viewCreated(LocalizedDialog dialog) {
		errorLabel.setName("tagError");
		errorLabel.setForeground(Color.RED);
		dialog.getContentPane().add(errorLabel, BorderLayout.NORTH);
	}

	/**
	 * A TagException blocks acceptance. Its task is queued with invokeLater, so it runs after this
	 * accept call returns. Any other exception is rethrown unchecked as IllegalStateException.
	 */
	protected boolean accept() {
		try {
			checkTags();
		} catch (TagException e) {
			tagException = e;
			SwingUtilities.invokeLater(new HandleTagExceptionTask(this));
			return false;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return super.accept();
	}

	void handleTagException() {
		errorLabel.setText(tagException.getMessage());
		// pack resizes the dialog so the message fits.
		getView().pack();
	}
}
