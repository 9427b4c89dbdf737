package com.calnobex.commons.mvc.controllers;

import javax.swing.JComponent;

/**
 * A controller that has a view. The view is created before the controller is initialised.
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

	protected void start() {
		view = createView();
		super.start();
	}
}
