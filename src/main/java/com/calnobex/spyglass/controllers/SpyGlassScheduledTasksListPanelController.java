/*
 * Supplies the inherited scheduled-task list panel with two controller classes: one for editing a
 * task type and one for the add-task wizard.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.scheduler.controllers.AddScheduledTaskWizardDialogController;
import com.calnobex.commons.application.modules.scheduler.controllers.ScheduledTasksListPanelController;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.spyglass.scheduler.controllers.EditSpyGlassScheduledTaskTypeController;
import com.calnobex.spyglass.scheduler.controllers.SpyGlassAddScheduledTaskWizardDialogController;

public class SpyGlassScheduledTasksListPanelController
	extends ScheduledTasksListPanelController
{

	@Override
	public Class<? extends PanelController> getEditSchedulerTaskTypePanelController() {
		// The cast through the raw Class type is unchecked, so the compiler does not confirm here
		// that this class extends PanelController.
		return (Class<? extends PanelController>) (Class) EditSpyGlassScheduledTaskTypeController.class;
	}

	@Override
	public Class<? extends AddScheduledTaskWizardDialogController> getAddScheduledTaskWizardDialogController() {
		return SpyGlassAddScheduledTaskWizardDialogController.class;
	}
	
	
}
