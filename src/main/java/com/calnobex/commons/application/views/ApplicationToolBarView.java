/*
 * A non-floatable tool bar named "toolbar" with New, Open and Save project buttons, exposed
 * through getters so a controller can attach actions.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.Controller;

import javax.swing.JButton;
import javax.swing.JToolBar;

public class ApplicationToolBarView extends JToolBar {

	private final JButton newProjectButton = new LocalizedButton(new CommonsStringKey("New"), "newProjectButton");
	private final JButton openProjectButton = new LocalizedButton(new CommonsStringKey("Open"), "openProjectButton");
	private final JButton saveProjectButton = new LocalizedButton(new CommonsStringKey("Save"), "saveProjectButton");

	public ApplicationToolBarView(Controller controller) {
		// With floating off, the tool bar cannot be dragged out of its container.
		setFloatable(false);
		setName("toolbar");
		add(newProjectButton);
		add(openProjectButton);
		add(saveProjectButton);
	}

	public JButton getNewProjectButton() {
		return newProjectButton;
	}

	public JButton getOpenProjectButton() {
		return openProjectButton;
	}

	public JButton getSaveProjectButton() {
		return saveProjectButton;
	}
}
