/*
 * Builds the application's menu bar, with menus File, Settings and Help from left to right. Every
 * item gets localized text and a component name. The fixed File and Help items are reached through
 * getters, while Settings items are found by their component name.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.locale.LocalizedMenu;
import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.Controller;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class ApplicationMenuBarView extends JMenuBar {

	private final JMenu fileMenu = new LocalizedMenu(new CommonsStringKey("File"), "file");
	private final JMenuItem newProjectMenuItem = new LocalizedMenuItem(new CommonsStringKey("New project"), "newProject");
	private final JMenuItem openProjectMenuItem = new LocalizedMenuItem(new CommonsStringKey("Open project"), "openProject");
	private final JMenuItem saveProjectMenuItem = new LocalizedMenuItem(new CommonsStringKey("Save project"), "saveProject");
	private final JMenuItem saveProjectAsMenuItem = new LocalizedMenuItem(new CommonsStringKey("Save project as"), "saveProjectAs");
	private final JMenuItem closeProjectMenuItem = new LocalizedMenuItem(new CommonsStringKey("Close project"), "closeProject");
	private final JMenuItem exitMenuItem = new LocalizedMenuItem(new CommonsStringKey("Exit"), "exit");
	private final JMenu helpMenu = new LocalizedMenu(new CommonsStringKey("Help"), "help");
	private final JMenuItem aboutMenuItem = new LocalizedMenuItem(new CommonsStringKey("About"), "about");
	private final JMenu settingsMenu = new LocalizedMenu(new CommonsStringKey("Settings"), "settings");

	/**
	 * Fills File in the order New, Open, Save, Save as, Close, a separator and Exit, and puts
	 * About in Help.
	 */
	public ApplicationMenuBarView(Controller controller) {
		fileMenu.add(newProjectMenuItem);
		fileMenu.add(openProjectMenuItem);
		fileMenu.add(saveProjectMenuItem);
		fileMenu.add(saveProjectAsMenuItem);
		fileMenu.add(closeProjectMenuItem);
		fileMenu.addSeparator();
		fileMenu.add(exitMenuItem);
		helpMenu.add(aboutMenuItem);
		add(fileMenu);
		add(helpMenu);
		// Settings items are not kept in fields; getSettingsMenuItem finds them by name, such as
		// "cacheSettings".
		settingsMenu.add(new LocalizedMenuItem(new CommonsStringKey("Cache settings"), "cacheSettings"));
		settingsMenu.add(new LocalizedMenuItem(new CommonsStringKey("Colour settings"), "colorSettings"));
		settingsMenu.add(new LocalizedMenuItem(new CommonsStringKey("Language"), "languageSettings"));
		settingsMenu.add(new LocalizedMenuItem(new CommonsStringKey("Miscellaneous settings"), "miscellaneousSettings"));
		settingsMenu.addSeparator();
		settingsMenu.add(new LocalizedMenuItem(new CommonsStringKey("Scheduled tasks"), "scheduledTasks"));
		// Index 1 puts Settings between File and Help.
		add(settingsMenu, 1);
	}

	public JMenuItem getNewProjectMenuItem() {
		return newProjectMenuItem;
	}

	public JMenuItem getOpenProjectMenuItem() {
		return openProjectMenuItem;
	}

	public JMenuItem getSaveProjectMenuItem() {
		return saveProjectMenuItem;
	}

	public JMenuItem getSaveProjectAsMenuItem() {
		return saveProjectAsMenuItem;
	}

	public JMenuItem getCloseProjectMenuItem() {
		return closeProjectMenuItem;
	}

	public JMenuItem getExitMenuItem() {
		return exitMenuItem;
	}

	public JMenuItem getAboutMenuItem() {
		return aboutMenuItem;
	}

	/**
	 * Scans only the Settings menu, in menu order, and returns the first item whose component name
	 * equals the given name.
	 */
	public JMenuItem getSettingsMenuItem(String name) {
		for (Component item : settingsMenu.getMenuComponents()) {
			if (name.equals(item.getName())) {
				return (JMenuItem) item;
			}
		}
		// Returns null when no settings item has that name.
		return null;
	}
}
