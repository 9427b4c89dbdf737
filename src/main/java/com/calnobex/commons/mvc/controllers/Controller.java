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

/**
 * Base of every controller: its place in the controller chain, its sub-controllers,
 * the dialogs it opens and the providers it finds up the chain.
 */
public abstract class Controller {

	public static int controlCounter;
	public static int flowCounter;
	public static int counter;

	private Controller parent;
	private final List<Controller> subControllers = new ArrayList<Controller>();

	public Controller getParent() {
		return parent;
	}

	/**
	 * The nearest controller, from this one up the chain, that is of the given type.
	 */
	public <T> T getProvider(Class<T> type) {
		for (Controller controller = this; controller != null; controller = controller.parent) {
			if (type.isInstance(controller)) {
				return type.cast(controller);
			}
		}
		return null;
	}

	public <T> T createDialog(Class<T> type) {
		T dialog = instantiate(type);
		((Controller) dialog).parent = this;
		((Controller) dialog).init();
		return dialog;
	}

	/**
	 * Creates, starts and places a sub-controller. Its view goes into the given container, or the one
	 * a given supplier makes, or into this controller's container under the given layout constraints,
	 * once this controller's view exists; without constraints the caller places it.
	 */
	public Controller createSubController(Class<?> type, Object constraints) {
		return addSubController((Controller) instantiate(type), constraints);
	}

	/**
	 * Places and starts a sub-controller made by the caller, as {@link #createSubController} does.
	 */
	protected Controller addSubController(Controller controller, Object constraints) {
		controller.parent = this;
		subControllers.add(controller);
		controller.init();
		Component view = controller instanceof PresentationController ? ((PresentationController) controller).getView() : null;
		if (view != null && constraints != null) {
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
	 * Takes a sub-controller out, and lets it and its sub-controllers release what they hold.
	 */
	protected void removeSubController(Controller controller) {
		subControllers.remove(controller);
		controller.release();
	}

	/**
	 * Lets go of what this controller holds on other objects, such as its listeners, once it is taken out.
	 */
	protected void release() {
		for (Controller controller : subControllers) {
			controller.release();
		}
	}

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
		while (root.parent != null) {
			root = root.parent;
		}
		return root instanceof ApplicationController ? (ApplicationController) root : null;
	}

	public WindowController getWindowController() {
		return getProvider(WindowController.class);
	}

	public Object getContainer() {
		return null;
	}

	protected void start() {
		init();
		invalidateData();
	}

	void init() {
		try {
			initController();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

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
	 * Validates the sub-controllers, then this one.
	 */
	public void validateAll() throws ValidationException {
		for (Controller controller : subControllers) {
			controller.validateAll();
		}
		validate();
	}

	/**
	 * Collects what the user entered into the data: the sub-controllers first, then this one.
	 */
	public void collectAll() {
		for (Controller controller : subControllers) {
			controller.collectAll();
		}
		collectData();
	}

	public void showMessageDialog(BundleOptionPaneStringKeySet keySet, int messageType) {
		WindowController window = getWindowController();
		LocalizedOptionPane.showMessageDialog(window == null ? null : window.getWindowView(), keySet, messageType);
	}

	public void requestFocus(JComponent component) {
		UiUtil.requestFocus(component);
	}

	/**
	 * Tells the user why the input was refused, where there is a message, and focuses the component at fault.
	 */
	public void requestFocus(LocalizedValidationException e) {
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
			java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
