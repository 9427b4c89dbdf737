package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.localization.stringkey.StringKey;

/**
 * A dialog with an OK button.
 */
public abstract class OkDialogController extends ButtonsDialogController {

	protected OkDialogController(StringKey title, String dialogName) {
		super(title, dialogName);
	}

	protected void addButtons() {
		addOkButton();
	}

	/** The owner is the parent's window; the dialog is resizable and modal whatever the flags. */
	protected OkDialogController(Object owner, StringKey title, String dialogName, boolean resizable, boolean modal) {
		this(title, dialogName);
	}
}
