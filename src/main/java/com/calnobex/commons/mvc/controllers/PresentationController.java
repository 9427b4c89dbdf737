/*
 * Controller with a lazily created Swing component as its view; that component also serves as the
 * container for child views.
 */
package com.calnobex.commons.mvc.controllers;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public abstract class PresentationController extends Controller {

	private JComponent view;
	private final List<Runnable> placements = new ArrayList<Runnable>();

	protected abstract JComponent createView();

	public JComponent getView() {
		if (view == null) {
			view = createView();
			placements.forEach(Runnable::run);
		}
		return view;
	}

	public Object getContainer() {
		return getView();
	}

	/**
	 * The view is built after initController, so placements requested during init are queued and
	 * then replayed by getView.
	 */
	void init() {
		super.init();
		getView();
	}

	void place(Runnable placement) {
		if (view == null) {
			placements.add(placement);
		} else {
			placement.run();
		}
	}
}
