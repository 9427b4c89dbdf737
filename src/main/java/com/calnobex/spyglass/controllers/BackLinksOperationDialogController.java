/*
 * Dialog with only a Cancel button that runs a backlinks operation. show stores a function that
 * builds the operation from a SearchEngineManager, and the dialog exposes it as a Creator through
 * createOperation. When the dialog starts, it installs the operation panel and starts the
 * operation.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.mvc.controllers.ButtonsDialogController;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.net.UnknownHostException;
import java.util.function.Function;

public class BackLinksOperationDialogController extends ButtonsDialogController implements BackLinksOperation.Creator {

	private Function<SearchEngineManager, BackLinksOperation> creator;

	public BackLinksOperationDialogController() {
		super(new SpyGlassStringKey("Checking backlinks"), "backlinksOperation");
	}

	/**
	 * The function must be stored before show, because createOperation applies it and would
	 * otherwise hit a null creator.
	 */
	public void show(Function<SearchEngineManager, BackLinksOperation> creator) {
		this.creator = creator;
		show();
	}

	public BackLinksOperation createOperation(SearchEngineManager manager) {
		return creator.apply(manager);
	}

	protected void start() {
		super.start();
		try {
			// The callback passed to startOperation closes the dialog with true; an
			// UnknownHostException from starting is rethrown unchecked.
			setContentPane(BackLinksOperationPanelController.class).startOperation(proceed -> close(true));
		} catch (UnknownHostException e) {
			throw new IllegalStateException(e);
		}
	}

	protected void addButtons() {
		addCancelButton();
	}
}
