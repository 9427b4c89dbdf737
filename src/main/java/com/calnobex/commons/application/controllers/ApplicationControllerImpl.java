package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.application.views.ApplicationToolBarView;
import com.calnobex.commons.gui.locale.keysets.URLLabelStringKeySet;
import com.calnobex.commons.mvc.controllers.ApplicationController;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.mvc.controllers.IApplicationController;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.mvc.controllers.PresentationController;
import com.calnobex.commons.mvc.controllers.WindowController;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.WindowConstants;

/**
 * The main application controller: the root of the controller chain and owner of the main
 * window with its menu bar, toolbar, projects tab and status bar.
 *
 * @param <T> the program's projects tab
 */
public abstract class ApplicationControllerImpl<T extends ProjectsTabController> extends Controller implements ApplicationController, WindowController {

	private final IApplicationController delegate = new ApplicationControllerDelegate(this);
	private final URLLabelStringKeySet urlLabelKeySet = new ApplicationUrlLabelKeySet(this);
	private JFrame window;

	public abstract String getApplicationName();

	protected abstract Class<T> getProjectsTabClass();

	public abstract Class<? extends PanelController> getAboutPanelControllerClass();

	/**
	 * The controller that fills the window between toolbar and status bar; by default the projects tab.
	 */
	protected Class<? extends PresentationController> getContentControllerClass() {
		return getProjectsTabClass();
	}

	protected Class<? extends ApplicationMenuBarController> getMenuBarControllerClass() {
		return ApplicationMenuBarController.class;
	}

	protected ApplicationToolBarView createToolBarView() {
		return new ApplicationToolBarView(this);
	}

	protected Class<? extends ApplicationStatusBarController> getStatusBarControllerClass() {
		return ApplicationStatusBarController.class;
	}

	/**
	 * Builds the main window and shows it. Call on the event thread.
	 */
	public void start() {
		window = new JFrame(getApplicationName());
		window.setName("mainWindow");
		window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				delegate.exit(false);
			}
		});
		window.getContentPane().setLayout(new BorderLayout());
		window.setJMenuBar((JMenuBar) ((PresentationController) createSubController(getMenuBarControllerClass(), null)).getView());
		window.getContentPane().add(createToolBarView(), BorderLayout.NORTH);
		createSubController(getContentControllerClass(), BorderLayout.CENTER);
		createSubController(getStatusBarControllerClass(), BorderLayout.SOUTH);
		window.setSize(1000, 700);
		window.setLocationRelativeTo(null);
		window.setVisible(true);
	}

	public Object getContainer() {
		return window.getContentPane();
	}

	public JFrame getWindowView() {
		return window;
	}

	IApplicationController getDelegate() {
		return delegate;
	}

	public URLLabelStringKeySet getUrlLabelKeySet() {
		return urlLabelKeySet;
	}

	public T getProjectsTab() {
		return getSubcontroller(getProjectsTabClass());
	}

	public LicenseType getLicenseType() {
		return LicenseType.getLicenseType();
	}

	public void exit(boolean force) {
		shutdown(0);
	}

	public void shutdown() {
		shutdown(0);
	}

	public void shutdown(int status) {
		window.dispose();
		System.exit(status);
	}

	public void activateWindow() {
		if (isMinimized()) {
			window.setExtendedState(Frame.NORMAL);
		}
		window.toFront();
		window.requestFocus();
	}

	public boolean isMinimized() {
		return (window.getExtendedState() & Frame.ICONIFIED) != 0;
	}
}
