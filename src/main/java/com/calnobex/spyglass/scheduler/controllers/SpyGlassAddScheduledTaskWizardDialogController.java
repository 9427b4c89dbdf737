/*
 * Wizard for adding a scheduled task; it opens on TypePage, which shows the task type panel and
 * leads on to NamePage.
 */
package com.calnobex.spyglass.scheduler.controllers;

import com.calnobex.commons.application.modules.scheduler.controllers.AddScheduledTaskWizardDialogController;

public class SpyGlassAddScheduledTaskWizardDialogController extends AddScheduledTaskWizardDialogController {

	public SpyGlassAddScheduledTaskWizardDialogController() {
		super(TypePage.class);
	}

	public static class TypePage extends Page {
		public TypePage() {
			super(EditSpyGlassScheduledTaskTypeController.class, NamePage.class);
		}
	}
}
