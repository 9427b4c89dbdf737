/*
 * Manages the application's list of scheduled tasks, stored in the "scheduledTasks" setting, and
 * offers that list to other controllers as a ScheduledTasksListInfoProvider. New tasks are filled
 * in by a wizard and edits by a tabbed dialog, and each is kept only when its dialog ends with OK.
 * On release, every enabled task that has a next run time becomes one command line, and all lines
 * are handed to SystemScheduler under the application name. The edit dialog itself supplies the
 * task being edited to its tab panels.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.commands.Command;
import com.calnobex.commons.application.modules.report.controllers.NamedRecordsPanelController;
import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTaskSettingsInfoProvider;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTasksListInfoProvider;
import com.calnobex.commons.application.util.datatransfer.CopyPaste;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkCancelDialogController;
import com.calnobex.commons.mvc.controllers.OkDialogController;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import systemscheduler.SystemScheduler;

public class ScheduledTasksListPanelController extends NamedRecordsPanelController<ScheduledTaskSettings> implements ScheduledTasksListInfoProvider {

	public static int flowFlag = 0;

	public ScheduledTasksListPanelController() {
		super("scheduledTasks");
	}

	public static RecordList<Record, ScheduledTaskSettings> getScheduledTasks(ApplicationControllerImpl<?> application) {
		// If the setting is absent, the default passed here is an empty list with no parent
		// record.
		return application.getParameters().getSetting("scheduledTasks", new RecordList<Record, ScheduledTaskSettings>(null));
	}

	public RecordList<Record, ScheduledTaskSettings> getScheduledTasksList() {
		return getScheduledTasks((ApplicationControllerImpl<?>) getApplicationController());
	}

	protected RecordList<Record, ScheduledTaskSettings> getRecords() {
		return getScheduledTasksList();
	}

	protected String getName(ScheduledTaskSettings task) {
		return task.getName();
	}

	protected void add() {
		// The new task gets the list as its parent but joins it only after OK, so cancelling the
		// wizard leaves the list unchanged.
		ScheduledTaskSettings task = new ScheduledTaskSettings(getRecords());
		if (createDialog(getAddScheduledTaskWizardDialogController()).show(task) == JOptionPane.OK_OPTION) {
			getRecords().add(task);
		}
	}

	protected boolean edit(ScheduledTaskSettings task) {
		// The frequency type is saved first because the frequency radio buttons write into the
		// task as soon as one is clicked. On cancel the old type is put back.
		ScheduledTaskSettings.FrequencyType frequency = task.getFrequencyType();
		boolean ok = createDialog(EditScheduledTaskDialogController.class).show(task) == JOptionPane.OK_OPTION;
		if (!ok) {
			task.setFrequencyType(frequency);
		}
		return ok;
	}

	protected CopyPaste<ScheduledTaskSettings> getCopyPaste() {
		return null;
	}

	/**
	 * Returning null leaves the Type tab out of the edit dialog; a subclass can return a panel
	 * class to add it.
	 */
	public Class<? extends PanelController> getEditSchedulerTaskTypePanelController() {
		return null;
	}

	/**
	 * A subclass can override this to supply its own wizard.
	 */
	public Class<? extends AddScheduledTaskWizardDialogController> getAddScheduledTaskWizardDialogController() {
		return AddScheduledTaskWizardDialogController.class;
	}

	protected void release() {
		super.release();
		Map<String, String> tasks = new LinkedHashMap<String, String>();
		for (ScheduledTaskSettings task : getRecords()) {
			// Disabled tasks, and tasks for which getNextRunTime finds no future run, get no line.
			Date next = task.isEnable() ? task.getNextRunTime(new Date()) : null;
			if (next != null) {
				// Each line starts with the next run formatted as yyyy-MM-dd HH:mm. Four quoted
				// arguments follow: the command name, an empty string, the task-name parameter and
				// the task name.
				StringBuilder line = new StringBuilder(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(next));
				for (String arg : new String[] {task.getCommandName(), "", Command.TASK_NAME_PARAM, task.getName()}) {
					// Each argument is wrapped in single quotes and every inner quote becomes '\''
					// in POSIX shell quoting, so a task named It's becomes 'It'\''s'.
					line.append(" '").append(arg.replace("'", "'\\''")).append('\'');
				}
				// Lines are keyed by task name in list order. If two tasks share a name, the later
				// task's line replaces the earlier one.
				tasks.put(task.getName(), line.toString());
			}
		}
		// The map is passed even when it is empty, for instance when every task is disabled.
		SystemScheduler.setTasks(((ApplicationControllerImpl<?>) getApplicationController()).getApplicationName(), tasks);
	}

	/**
	 * Dialog with only an OK button whose content is the list panel class configured on the
	 * application.
	 */
	public static class ScheduledTasksDialogController extends OkDialogController {

		public ScheduledTasksDialogController() {
			super(new CommonsStringKey("Scheduled tasks"), "scheduledTasksDialog");
		}

		protected void initController() {
			setContentPane(((ApplicationControllerImpl<?>) getApplicationController()).getScheduledTasksListPanelControllerClass());
		}
	}

	public static class EditScheduledTaskDialogController extends OkCancelDialogController implements ScheduledTaskSettingsInfoProvider {

		private final JTabbedPane tabs = new JTabbedPane();
		/**
		 * Stored by show(settings) and returned by getScheduledTaskSettings, the lookup that the
		 * tab panels make through getProvider.
		 */
		private ScheduledTaskSettings settings;

		public EditScheduledTaskDialogController() {
			super(new CommonsStringKey("Scheduled task"), "editScheduledTask");
		}

		/**
		 * Stores the task first so getScheduledTaskSettings returns it while the dialog is open.
		 * The result of show is what callers compare with JOptionPane.OK_OPTION.
		 */
		public int show(ScheduledTaskSettings settings) {
			this.settings = settings;
			return show();
		}

		public ScheduledTaskSettings getScheduledTaskSettings() {
			return settings;
		}

		protected void start() {
			// Tabs are added in this order: an optional Type tab, then Name, Time, Projects and
			// Report. Type appears only when the list controller names a panel class for it.
			super.start();
			getView().getContentPane().add(tabs, BorderLayout.CENTER);
			Class<?> typePage = getProvider(ScheduledTasksListPanelController.class).getEditSchedulerTaskTypePanelController();
			if (typePage != null) {
				addTab("Type", typePage);
			}
			addTab("Name", EditScheduledTaskPanelController.class);
			addTab("Time", ScheduledTaskFrequencyPanelController.class);
			addTab("Projects", EditScheduledTaskSelectProjectsPanelController.class);
			addTab("Report", EditScheduledTaskConfigReportPanelController.class);
		}

		private void addTab(String title, Class<?> page) {
			// Each page is created as a sub-controller with no layout constraint, and only its
			// view goes into the tab. Titles are localized through CommonsStringKey.
			tabs.addTab(new CommonsStringKey(title).getString(), ((PanelController) createSubController(page, null)).getView());
		}
	}
}
