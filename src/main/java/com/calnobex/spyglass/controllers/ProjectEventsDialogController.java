/*
 * Lists the project's dated events, each shown as its yyyy-MM-dd date, two spaces and its text.
 * Events are edited in a fields dialog whose validation requires a strictly parsed date and a text
 * that passes checkName.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController;
import com.calnobex.commons.application.modules.report.controllers.NamedRecordsPanelController;
import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.application.util.datatransfer.CopyPaste;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.mvc.controllers.OkDialogController;
import com.calnobex.spyglass.data.ProjectEvent;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTextField;

public class ProjectEventsDialogController extends OkDialogController {

	public ProjectEventsDialogController() {
		super(new SpyGlassStringKey("Events"), "eventsDialog");
	}

	protected void initController() {
		setContentPane(EventsPanelController.class);
	}

	static class EventsPanelController extends NamedRecordsPanelController<ProjectEvent> {

		EventsPanelController() {
			super("eventsList");
		}

		/**
		 * Returns a new formatter on every call. Non-lenient parsing rejects a day past the
		 * month's end instead of rolling it into the next month.
		 */
		private static SimpleDateFormat format() {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			format.setLenient(false);
			return format;
		}

		protected RecordList<SpyGlassProject, ProjectEvent> getRecords() {
			return ProjectEvent.getEvents((SpyGlassProject) getProvider(ProjectInfoProvider.class).getProject());
		}

		protected String getName(ProjectEvent event) {
			return format().format(event.getDate()) + "  " + event.getText();
		}

		/**
		 * A new event starts with the current time and empty text, and it joins the list only if
		 * its edit dialog is confirmed.
		 */
		protected void add() {
			ProjectEvent event = new ProjectEvent(getRecords(), new Date(), "");
			if (edit(event)) {
				getRecords().add(event);
			}
		}

		protected boolean edit(ProjectEvent event) {
			FieldsDialogController dialog = createDialog(FieldsDialogController.class);
			// The date setter turns a parse failure into IllegalArgumentException. The validator
			// below parses the trimmed text with the same format and reports a localized message
			// instead.
			JTextField date = dialog.field("Date:", "eventDate", format().format(event.getDate()), text -> {
				try {
					event.setDate(format().parse(text));
				} catch (ParseException e) {
					throw new IllegalArgumentException(e);
				}
			});
			JTextField text = dialog.field("Event:", "eventText", event.getText(), event::setText);
			return dialog.show("Event", "editEvent", () -> {
				try {
					format().parse(date.getText().trim());
				} catch (ParseException e) {
					throw new LocalizedValidationException(new SpyGlassStringKey("Enter the date as year-month-day."), date);
				}
				// The event text field also has to pass checkName.
				checkName(text, null, false);
			});
		}

		protected CopyPaste<ProjectEvent> getCopyPaste() {
			return null;
		}
	}
}
