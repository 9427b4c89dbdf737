/*
 * Form with a task name field and a Disabled check box. Each is registered on the FormPanel with a
 * component name and exposed through a getter for a controller to read and fill.
 */
package com.calnobex.commons.application.modules.scheduler.views;

import com.calnobex.commons.application.modules.report.controllers.FormPanel;
import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedTextField;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import javax.swing.JCheckBox;

public class EditScheduledTaskNamePanelView extends FormPanel {

	private final LocalizedTextField nameTextField = add("Name:", new LocalizedTextField(new CommonsStringKey(""), null), "taskName");
	private final JCheckBox disableCheckBox = add(null, new LocalizedCheckBox(new CommonsStringKey("Disabled"), null), "taskDisabled");

	public EditScheduledTaskNamePanelView() {
		// Twenty columns sets the field's preferred width.
		nameTextField.setColumns(20);
	}

	public LocalizedTextField getNameTextField() {
		return nameTextField;
	}

	public JCheckBox getDisableCheckBox() {
		return disableCheckBox;
	}
}
