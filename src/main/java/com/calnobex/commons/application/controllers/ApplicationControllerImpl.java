/*
 * Main application controller. It builds the main window, wires the projects tab, menu bar, tool
 * bar and status bar, and owns the application parameters, connection settings and project class
 * mapper. launch creates the controller on the Swing event thread, calls start, starts a
 * background update check, then runs command-line commands. Closing the window calls exit(false)
 * on the delegate, and exit asks the projects tab to save modified tabs before the JVM ends. start
 * must run before any method that uses window, menuBarController or toolBarView.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.application.modules.autoupdate.util.AutoUpdate;
import com.calnobex.commons.application.modules.commands.Command;
import com.calnobex.commons.application.modules.commands.OpenCommand;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.application.modules.commands.parser.CommandsParser;
import com.calnobex.commons.application.modules.report.controllers.ReportApplicationControllerImpl;
import com.calnobex.commons.application.modules.scheduler.controllers.ScheduledTasksListPanelController;
import com.calnobex.commons.application.util.ProjectFileFilter;
import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.application.views.ApplicationToolBarView;
import com.calnobex.commons.gui.locale.keysets.URLLabelStringKeySet;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.localization.util.Localizations;
import com.calnobex.commons.modules.io.autoupdate.util.UpdateInfo;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.mvc.controllers.IApplicationController;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.mvc.controllers.PresentationController;
import com.calnobex.commons.mvc.controllers.WindowController;
import com.calnobex.commons.util.Version;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.function.Supplier;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public abstract class ApplicationControllerImpl<T extends ProjectsTabController> extends Controller implements ProjectApplicationController, WindowController {

	/**
	 * Both window closing and the menu's Exit item call exit(false) on this delegate.
	 */
	private final IApplicationController delegate = new ApplicationControllerDelegate(this);
	private final URLLabelStringKeySet urlLabelKeySet = new ApplicationUrlLabelKeySet(this);
	private final ProjectClassMapper classMapper = new ProjectClassMapper();
	private final ApplicationParameters parameters = new ApplicationParameters();
	private final ConnectionSettings connectionSettings = new ConnectionSettings();
	private JFrame window;
	private ApplicationMenuBarController menuBarController;
	private ApplicationToolBarView toolBarView;

	public abstract String getApplicationName();

	protected abstract Class<T> getProjectsTabClass();

	public abstract Class<? extends Project> getProjectRecordBeanClass();

	public abstract ProjectFileFilter getProjectFileFilter();

	public abstract Class<? extends PanelController> getAboutPanelControllerClass();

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
	 * Order matters here. The content controller is created first because getProjectsTab, used by
	 * the tool bar actions and the menu bar's initController, finds it as a subcontroller.
	 * menuBarController and toolBarView must exist before setProjectActionsEnabled(false), which
	 * disables the save and close actions. keepSettings runs last, after the window is shown.
	 */
	public void start() {
		window = new JFrame(getApplicationName());
		window.setName("mainWindow");
		// DO_NOTHING_ON_CLOSE hands closing to the listener below, so an exit that is refused
		// leaves the window open.
		window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				delegate.exit(false);
			}
		});
		window.getContentPane().setLayout(new BorderLayout());
		createSubController(getContentControllerClass(), BorderLayout.CENTER);
		menuBarController = (ApplicationMenuBarController) createSubController(getMenuBarControllerClass(), null);
		window.setJMenuBar((JMenuBar) menuBarController.getView());
		toolBarView = createToolBarView();
		toolBarView.getNewProjectButton().addActionListener(new NewProjectAction(getProjectsTab()));
		toolBarView.getOpenProjectButton().addActionListener(new OpenProjectAction(getProjectsTab()));
		toolBarView.getSaveProjectButton().addActionListener(new SaveProjectAction(getProjectsTab(), false));
		window.getContentPane().add(toolBarView, BorderLayout.NORTH);
		createSubController(getStatusBarControllerClass(), BorderLayout.SOUTH);
		setProjectActionsEnabled(false);
		window.setSize(1000, 700);
		window.setLocationRelativeTo(null);
		window.setVisible(true);
		keepSettings();
	}

	/**
	 * Runs each parsed command in order. If any command is not an OpenCommand, the application
	 * shuts down with status 0 afterwards. An empty command list leaves end false, so the window
	 * stays open.
	 */
	public void executeCommands(String[] args) throws Exception {
		boolean end = false;
		for (Command command : createCommandsParser().parse(args, this)) {
			command.getCommandExecutor(this).execute();
			// The |= keeps end true once any non-open command has run.
			end |= !(command instanceof OpenCommand);
		}
		if (end) {
			shutdown(0);
		}
	}

	void setProjectActionsEnabled(boolean enabled) {
		menuBarController.setProjectActionsEnabled(enabled);
		toolBarView.getSaveProjectButton().setEnabled(enabled);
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

	public ApplicationParameters getParameters() {
		return parameters;
	}

	public ProjectClassMapper getClassMapper() {
		return classMapper;
	}

	public ConnectionSettings getConnectionSettings() {
		return connectionSettings;
	}

	public LicenseType getLicenseType() {
		return LicenseType.getLicenseType();
	}

	/**
	 * Unless forced, asks the projects tab to save its modified tabs. A false result aborts the
	 * exit, and so does an IOException, which is shown in an error dialog.
	 */
	public void exit(boolean force) {
		if (!force) {
			T projectsTab = getProjectsTab();
			try {
				if (!projectsTab.saveModified(projectsTab.getTabs())) {
					return;
				}
			} catch (IOException e) {
				JOptionPane.showMessageDialog(window, String.valueOf(e), null, JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		shutdown(0);
	}

	public void shutdown() {
		shutdown(0);
	}

	/**
	 * Disposes the window and then terminates the JVM, so no code after this call runs.
	 */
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
		// ICONIFIED is a bit flag; masking it means a state that is both iconified and maximized
		// still counts as minimized.
		return (window.getExtendedState() & Frame.ICONIFIED) != 0;
	}

	private static final Version VERSION = new Version("1.0");

	/**
	 * Binds the parameters to the report controller's settings store under the application name.
	 * This cast requires the instance to be a ReportApplicationControllerImpl. Stored colours then
	 * overwrite the shared palette in place. The clone is the default, so with no stored setting
	 * the palette keeps its values.
	 */
	private void keepSettings() {
		ApplicationParameters parameters = getParameters();
		parameters.keepIn(((ReportApplicationControllerImpl<?>) this).getSettings(), getApplicationName());
		Color[] colors = parameters.getSetting("colors", UiUtil.PREDEFINED_COLORS.clone());
		// Only colors.length entries are copied, so a shorter stored array replaces only the
		// leading palette entries.
		System.arraycopy(colors, 0, UiUtil.PREDEFINED_COLORS, 0, colors.length);
		Localizations.setTranslationErrorHandler(new LanguageErrorHandler(this));
		setLanguage(this, parameters.getLanguage());
	}

	public void showColorSettings() {
		SettingsDialogs.showColors(this);
	}

	public void showLanguageSettings() {
		SettingsDialogs.showLanguage(this);
	}

	public void showMiscellaneousGlobalSettings() {
		SettingsDialogs.showMiscellaneous(this);
	}

	public Controller getActiveController() {
		return this;
	}

	/**
	 * The controller argument is not used here; the language is applied globally through
	 * Localizations.
	 */
	public void setLanguage(Controller controller, String language) {
		Localizations.setLanguage(language);
	}

	public Version getVersion() {
		return VERSION;
	}

	/**
	 * Removes spaces and lowercases, for example "My App" becomes "myapp". The result is used as
	 * the path segment on the update server.
	 */
	public String getShortApplicationName() {
		return getApplicationName().replace(" ", "").toLowerCase();
	}

	/**
	 * Requests update info from the update server address followed by the short name and a slash,
	 * passing VERSION. A non-null result starts the auto-update. Any failure is only printed to
	 * stderr, so startup carries on without a network connection. The thread is returned so
	 * callers can join it.
	 */
	public Thread checkForUpdate(final String[] args) {
		Thread thread = new Thread(() -> {
			try {
				UpdateInfo update = UpdateInfo.request(new PageReader(getConnectionSettings()), getParameters().getUpdateServerAddress() + getShortApplicationName() + "/", VERSION);
				if (update != null) {
					new AutoUpdate(this, null, args).autoupdate(update);
				}
			} catch (Exception e) {
				System.err.println("update: " + e);
			}
		}, "update");
		thread.start();
		return thread;
	}

	public CommandsParser createCommandsParser() {
		return new CommandsParser();
	}

	public Class<? extends ScheduledTasksListPanelController> getScheduledTasksListPanelControllerClass() {
		return ScheduledTasksListPanelController.class;
	}

	/**
	 * All of this runs on the event dispatch thread. If executing commands fails and the arguments
	 * contain a command the parser recognises, the error goes to stderr and the process exits with
	 * status 1. Otherwise the error is shown in a dialog and the window stays open.
	 */
	public static void launch(final Supplier<? extends ApplicationControllerImpl<?>> program, final String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ApplicationControllerImpl<?> controller = program.get();
				controller.start();
				controller.checkForUpdate(args);
				try {
					controller.executeCommands(args);
				} catch (Exception e) {
					if (controller.createCommandsParser().hasCommand(args, controller)) {
						System.err.println(e);
						controller.shutdown(1);
					} else {
						JOptionPane.showMessageDialog(controller.getWindowView(), String.valueOf(e), null, JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		});
	}
}
