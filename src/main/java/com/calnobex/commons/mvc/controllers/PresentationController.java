package com.calnobex.commons.mvc.controllers;

import javax.swing.JComponent;

/**
 * A controller that has a view. The view is created, and placed where it has a place, before the
 * controller is initialised.
 */
public abstract class PresentationController extends Controller {

	private JComponent view;

	protected abstract JComponent createView();

	public JComponent getView() {
		return view;
	}

	public Object getContainer() {
		return view;
	}

	/** Creates the view, so that it can be placed before the controller starts. */
	JComponent prepareView() {
		view = createView();
		return view;
	}

	protected void start() {
		if (view == null) {
			view = createView();
		}
		super.start();
	}
}
