/*
 * Runs a four-step wizard for adding a scheduled task over one shared ScheduledTaskSettings
 * object. show(settings) stores the object before opening the dialog, and the dialog hands it out
 * as the ScheduledTaskSettingsInfoProvider. Each Page subclass names its panel and the page after
 * it, giving the order name, time, projects, report; the report page names no next page.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTaskSettingsInfoProvider;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.mvc.controllers.wizard.ContainerWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardDialogController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

public class AddScheduledTaskWizardDialogController extends WizardDialogController implements ScheduledTaskSettingsInfoProvider {

	private ScheduledTaskSettings settings;

	public AddScheduledTaskWizardDialogController() {
		this(NamePage.class);
	}

	/**
	 * Protected, letting a subclass start the wizard at another first page.
	 */
	protected AddScheduledTaskWizardDialogController(Class<? extends WizardPanelController> firstPage) {
		super(firstPage, new CommonsStringKey("Add scheduled task"), "addScheduledTask");
	}

	public int show(ScheduledTaskSettings settings) {
		// Set before show() so the settings are in place while the pages run; calling the
		// inherited show() directly leaves whatever settings were stored last, or null.
		this.settings = settings;
		return show();
	}

	public ScheduledTaskSettings getScheduledTaskSettings() {
		return settings;
	}

	public abstract static class Page extends ContainerWizardPanelController<PanelController> {

		private final Class<? extends WizardPanelController> next;

		@SuppressWarnings({"unchecked", "rawtypes"})
		protected Page(Class<? extends PanelController> panel, Class<? extends WizardPanelController> next) {
			// The raw cast passes the panel class to the superclass constructor without a generic
			// type check; the annotation silences the unchecked warning.
			super((Class) panel);
			this.next = next;
		}

		public Class<? extends WizardPanelController> getNextController() {
			return next;
		}

		protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
			return null;
		}
	}

	public static class NamePage extends Page {
		public NamePage() {
			super(EditScheduledTaskPanelController.class, TimePage.class);
		}
	}

	public static class TimePage extends Page {
		public TimePage() {
			super(ScheduledTaskFrequencyPanelController.class, ProjectsPage.class);
		}
	}

	public static class ProjectsPage extends Page {
		public ProjectsPage() {
			super(EditScheduledTaskSelectProjectsPanelController.class, ReportPage.class);
		}
	}

	public static class ReportPage extends Page {
		public ReportPage() {
			super(EditScheduledTaskConfigReportPanelController.class, null);
		}
	}
}
