/*
 * A dated text entry stored as a RecordBean under a project. The project's event list lives in a
 * field on SpyGlassProject that getEvents creates on first use, so callers should always reach the
 * list through getEvents.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.data.field.StringValueField;

import java.util.Date;

public class ProjectEvent extends RecordBean {
	private static final long serialVersionUID = 1L;

	private static final RecordBeanField<ProjectEvent, Date> DATE = new RecordBeanField<ProjectEvent, Date>("", ProjectEvent.class);
	private static final StringValueField<ProjectEvent> TEXT = new StringValueField<ProjectEvent>("", ProjectEvent.class);
	@SuppressWarnings("rawtypes")
	private static final ModifiableField<SpyGlassProject, RecordList> EVENTS = new ModifiableField<SpyGlassProject, RecordList>("", SpyGlassProject.class, RecordList.class);

	public ProjectEvent(Record parent, Date date, String text) {
		super(parent);
		set(DATE, date);
		set(TEXT, text);
	}

	/**
	 * Creates the list lazily and attaches it to the project, then restores the project's previous
	 * modified flag so that merely reading events does not mark the project as changed.
	 */
	@SuppressWarnings("unchecked")
	public static RecordList<SpyGlassProject, ProjectEvent> getEvents(SpyGlassProject project) {
		RecordList<SpyGlassProject, ProjectEvent> events = (RecordList<SpyGlassProject, ProjectEvent>) project.get(EVENTS);
		if (events == null) {
			// The flag is read before project.set, because setting the field would otherwise leave
			// the project marked modified.
			boolean modified = project.isModified();
			events = new RecordList<SpyGlassProject, ProjectEvent>(project);
			project.set(EVENTS, events);
			project.setModified(modified);
		}
		return events;
	}

	public Date getDate() {
		return (Date) get(DATE);
	}

	public void setDate(Date date) {
		set(DATE, date);
	}

	public String getText() {
		return (String) get(TEXT);
	}

	public void setText(String text) {
		set(TEXT, text);
	}
}
