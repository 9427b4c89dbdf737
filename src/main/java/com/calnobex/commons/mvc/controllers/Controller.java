/*
 * Base of a tree of controllers: each one has a parent and owns a list of subcontrollers. Lookups
 * walk up the tree (getProvider, getApplicationController) or down it (getSubcontroller). A
 * subcontroller is built by reflection, initialised with initController, has its view placed into
 * a container and then loads its data with refreshData. validateAll and collectAll visit children
 * before the node itself, and release walks the whole subtree. place and refresh are hooks that
 * window controllers override to defer that work until their view exists.
 */
package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.gui.locale.LocalizedOptionPane;
import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.validation.ValidationException;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.JComponent;

public abstract class Controller {

	public static int controlCounter;
	public static int flowCounter;
	public static int counter;

	private Controller parent;
	private final List<Controller> subControllers = new ArrayList<Controller>();

	public Controller getParent() {
		return parent;
	}

	public <T> T getProvider(Class<T> type) {
		// Tests this controller first and then each ancestor in turn, returning null if none
		// matches; a wizard page finds its WizardDialogController this way.
		for (Controller controller = this; controller != null; controller = controller.parent) {
			if (type.isInstance(controller)) {
				return type.cast(controller);
			}
		}
		return null;
	}

	/**
	 * A dialog gets this controller as its parent for lookups but is not added to subControllers,
	 * so validateAll, collectAll and release here never reach it; type must be a Controller
	 * subclass.
	 */
	public <T> T createDialog(Class<T> type) {
		T dialog = instantiate(type);
		((Controller) dialog).parent = this;
		((Controller) dialog).init();
		return dialog;
	}

	public Controller createSubController(Class<?> type, Object constraints) {
		return addSubController((Controller) instantiate(type), constraints);
	}

	/**
	 * The parent must be set before init so that initController can already use getProvider. The
	 * view is placed only for presentation controllers with non-null constraints, and data is
	 * loaded last.
	 */
	protected Controller addSubController(Controller controller, Object constraints) {
		controller.parent = this;
		subControllers.add(controller);
		controller.init();
		Component view = controller instanceof PresentationController ? ((PresentationController) controller).getView() : null;
		if (view != null && constraints != null) {
			// The constraints choose the target: a Supplier yields the container when the
			// placement runs, a Container receives the view directly, and anything else, such as
			// BorderLayout.CENTER, is a layout constraint for this controller's own container.
			place(() -> {
				if (constraints instanceof Supplier) {
					((Container) ((Supplier<?>) constraints).get()).add(view);
				} else if (constraints instanceof Container) {
					((Container) constraints).add(view);
				} else {
					((Container) getContainer()).add(view, constraints);
				}
			});
		}
		refresh(controller);
		return controller;
	}

	/**
	 * Releases the removed controller's whole subtree.
	 */
	protected void removeSubController(Controller controller) {
		subControllers.remove(controller);
		controller.release();
	}

	protected void release() {
		for (Controller controller : subControllers) {
			controller.release();
		}
	}

	/**
	 * Depth-first search that tests each child and then that child's subtree before moving to the
	 * next child; this controller itself is not tested.
	 */
	public <T> T getSubcontroller(Class<T> type) {
		for (Controller controller : subControllers) {
			if (type.isInstance(controller)) {
				return type.cast(controller);
			}
			T found = controller.getSubcontroller(type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public Object getSubController(Class<?> type) {
		return getSubcontroller(type);
	}

	public ApplicationController getApplicationController() {
		Controller root = this;
		// Climbs to the topmost ancestor and returns null when that root does not implement
		// ApplicationController.
		while (root.parent != null) {
			root = root.parent;
		}
		return root instanceof ApplicationController ? (ApplicationController) root : null;
	}

	public WindowController getWindowController() {
		return getProvider(WindowController.class);
	}

	/**
	 * Subclasses that have a view override this to provide the container used for plain layout
	 * constraints.
	 */
	public Object getContainer() {
		return null;
	}

	protected void start() {
		init();
		invalidateData();
	}

	/**
	 * Checked exceptions are wrapped in IllegalStateException so callers need not declare them;
	 * runtime exceptions pass through unchanged.
	 */
	void init() {
		try {
			initController();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * By default the placement runs at once; window-backed subclasses override this to defer it
	 * until their view exists.
	 */
	void place(Runnable placement) {
		placement.run();
	}

	void refresh(Controller controller) {
		controller.invalidateData();
	}

	public void invalidateData() {
		try {
			refreshData();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Children are validated before this controller, and the first exception stops the walk.
	 */
	public void validateAll() throws ValidationException {
		for (Controller controller : subControllers) {
			controller.validateAll();
		}
		validate();
	}

	/**
	 * Children collect before this controller, so collectData here can rely on their results.
	 */
	public void collectAll() {
		for (Controller controller : subControllers) {
			controller.collectAll();
		}
		collectData();
	}

	public void showMessageDialog(BundleOptionPaneStringKeySet keySet, int messageType) {
		WindowController window = getWindowController();
		// Without a window controller above, the message dialog has no owner.
		LocalizedOptionPane.showMessageDialog(window == null ? null : window.getWindowView(), keySet, messageType);
	}

	public void requestFocus(JComponent component) {
		UiUtil.requestFocus(component);
	}

	public void requestFocus(LocalizedValidationException e) {
		// Shows the warning only when the exception carries texts, then focuses the component if
		// it is a Swing component.
		if (e.getKeySet() != null) {
			showMessageDialog(e.getKeySet(), javax.swing.JOptionPane.WARNING_MESSAGE);
		}
		if (e.getComponent() instanceof JComponent) {
			requestFocus((JComponent) e.getComponent());
		}
	}

	protected void initController() throws Exception {
	}

	protected void refreshData() throws Exception {
	}

	protected void validate() throws ValidationException {
	}

	protected void collectData() {
	}

	protected static <T> T instantiate(Class<T> type) {
		try {
			// Requires a no-argument constructor, which setAccessible lets be non-public.
			// Reflection failures, including a missing constructor or a constructor that throws,
			// become IllegalStateException.
			java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
