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
}
