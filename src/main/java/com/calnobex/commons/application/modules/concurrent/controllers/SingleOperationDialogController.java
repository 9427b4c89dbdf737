/*
 * Shows a modal "Please wait" dialog with an indeterminate progress bar while an Operation runs on
 * a background thread, and closes it from the operation's end callback. show stores the operation
 * before calling showMe, because viewCreated reads it to start the work. Once showMe returns, a
 * recorded failure is rethrown to the caller wrapped in IllegalStateException.
 */
package com.calnobex.commons.application.modules.concurrent.controllers;

import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.ModalDialogController;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JProgressBar;

public class SingleOperationDialogController extends ModalDialogController {

	private Operation operation;
	private Exception failure;

	public SingleOperationDialogController() {
		super(new CommonsStringKey("Please wait"), "operation");
	}

	/**
	 * The operation must be set before showMe, since building the view starts it; a failure seen
	 * after showMe returns comes out of show as an unchecked exception.
	 */
	public void show(Operation operation) {
		this.operation = operation;
		showMe();
		if (failure != null) {
			throw new IllegalStateException(failure);
		}
	}

	protected void viewCreated(LocalizedDialog dialog) {
		JProgressBar progressBar = new JProgressBar();
		progressBar.setIndeterminate(true);
		progressBar.setBorder(BorderFactory.createEmptyBorder(16, 16, 16, 16));
		progressBar.setPreferredSize(new Dimension(320, 56));
		dialog.getContentPane().add(progressBar, BorderLayout.CENTER);
		// runInBackground delivers the callback through invokeLater, so failure is set and the
		// dialog closed on the event thread; error is null on success.
		operation.runInBackground(error -> {
			failure = error;
			close(true);
		});
	}

	protected void windowClosing(WindowEvent e) {
		// the dialog closes when the operation ends
	}
}
