/*
 * Buttons dialog whose only button is OK, which validates, collects and then closes.
 */
package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.localization.stringkey.StringKey;

public abstract class OkDialogController extends ButtonsDialogController {

	protected OkDialogController(StringKey title, String dialogName) {
		super(title, dialogName);
	}

	protected void addButtons() {
		addOkButton();
	}

	protected OkDialogController(Object owner, StringKey title, String dialogName, boolean resizable, boolean modal) {
		this(title, dialogName);
	}
}
