package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.localization.stringkey.StringKey;

/**
 * A dialog with OK and Cancel buttons.
 */
public abstract class OkCancelDialogController extends ButtonsDialogController {

	protected OkCancelDialogController(StringKey title, String dialogName) {
		super(title, dialogName);
	}

	protected void addButtons() {
		addOkButton();
		addCancelButton();
	}
}
