/*
 * Buttons dialog whose row holds OK, the default button, followed by Cancel.
 */
package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.localization.stringkey.StringKey;

public abstract class OkCancelDialogController extends ButtonsDialogController {

	protected OkCancelDialogController(StringKey title, String dialogName) {
		super(title, dialogName);
	}

	protected void addButtons() {
		addOkButton();
		addCancelButton();
	}
}
