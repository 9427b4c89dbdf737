/*
 * Controller that owns a lazily created dialog window and serves as the window for lookups by its
 * subcontrollers. Placements of child views are recorded and replayed whenever a new view is
 * built. Refreshes of children created during init are held back until start, so they load data
 * just before the dialog is shown. showMe builds the view, starts it, adds buttons, sizes it,
 * centres it on its owner and makes it visible; close disposes the view and releases the subtree.
 */
package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.mvc.views.DialogView;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.WindowConstants;

public abstract class ModalDialogController extends Controller implements WindowController {

	private final StringKey title;
	private final String dialogName;
	private DialogView view;
	/**
	 * Kept across close, so a later getView replays every placement into the new dialog.
	 */
	private final List<Runnable> placements = new ArrayList<Runnable>();
	/**
	 * Non-null only between init and start; while it is set, child refreshes are queued instead of
	 * run.
	 */
	private List<Runnable> refreshes;

	protected ModalDialogController(StringKey title, String dialogName) {
		this.title = title;
		this.dialogName = dialogName;
	}

	public String getDialogName() {
		return dialogName;
	}

	public DialogView getView() {
		if (view == null) {
			// The owner is the window of the nearest window controller at or above the parent;
			// without one, the dialog has no owner.
			WindowController owner = getParent() == null ? null : getParent().getWindowController();
			view = createView(owner == null ? null : owner.getWindowView(), title);
			// Closing from the window frame is routed to windowClosing, so subclasses decide what
			// closing does.
			view.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			view.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					ModalDialogController.this.windowClosing(e);
				}
			});
			placements.forEach(Runnable::run);
		}
		return view;
	}

	public Window getWindowView() {
		return view;
	}

	public Object getContainer() {
		return getView().getContentPane();
	}

	@SuppressWarnings("unchecked")
	public <T> T setContentPane(Class<T> type) {
		return (T) createSubController(type, BorderLayout.CENTER);
	}

	protected DialogView createView(Window owner, StringKey title) {
		return createDefaultView(owner, title, dialogName);
	}

	protected DialogView createDefaultView(Window owner, StringKey title, String dialogName) {
		return new DialogView(owner, title, dialogName);
	}

	void addButtonsPanel(DialogView dialog) {
	}

	protected void viewCreated(LocalizedDialog dialog) {
	}

	protected void windowClosing(WindowEvent e) {
		close(false);
	}

	public void showMe() {
		getView();
		start();
		addButtonsPanel(view);
		viewCreated(view);
		// A width of zero means no size was set, so pack sizes the dialog from its content; a size
		// set during start, as the wizard does, is kept.
		if (view.getWidth() == 0) {
			view.pack();
		}
		view.setLocationRelativeTo(view.getOwner());
		view.setVisible(true);
	}

	/**
	 * The list must exist before initController runs, so that children created there have their
	 * refresh queued.
	 */
	void init() {
		refreshes = new ArrayList<Runnable>();
		super.init();
	}

	protected void start() {
		// Cleared before the queued refreshes run, so any subcontroller added from now on
		// refreshes immediately.
		List<Runnable> created = refreshes;
		refreshes = null;
		if (created != null) {
			created.forEach(Runnable::run);
		}
		invalidateData();
	}

	/**
	 * Recorded even when it runs at once, so it is replayed into a view built after close.
	 */
	void place(Runnable placement) {
		placements.add(placement);
		if (view != null) {
			placement.run();
		}
	}

	// content made with the dialog is refreshed once shown, with what was set on the dialog in between
	void refresh(Controller controller) {
		if (refreshes == null) {
			controller.invalidateData();
		} else {
			refreshes.add(controller::invalidateData);
		}
	}

	public boolean isActive() {
		return view != null && view.isVisible();
	}

	public void close(boolean ok) {
		if (view != null) {
			view.dispose();
			// Clearing the view lets the next getView build a fresh dialog.
			view = null;
		}
		release();
	}
}
