/*
 * Holds one scheduled task's settings as a record under a parent record: name, on/off flag,
 * frequency and start time, week days or month day, project paths, command, report template and
 * publishing profiles. The project list, the profile list and the week-day array are returned
 * live, so callers edit them in place. getNextRunTime derives the next run from the frequency
 * fields.
 */
package com.calnobex.commons.application.modules.scheduler.data;

import com.calnobex.commons.application.modules.commands.Command;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ScheduledTaskSettings extends RecordBean {
	private static final long serialVersionUID = 1L;

	public enum FrequencyType {
		DAILY, WEEKLY, MONTHLY, ONCE
	}

	private String name = "";
	private boolean enable = true;
	private FrequencyType frequencyType = FrequencyType.DAILY;
	private Date startTime = new Date();
	/**
	 * Index 0 is Sunday through index 6 Saturday, matching Calendar.DAY_OF_WEEK minus one.
	 */
	private final boolean[] daysOfWeek = new boolean[7];
	/**
	 * Compared with Calendar.DAY_OF_MONTH. A value that no date in the search window reaches means
	 * no run is found.
	 */
	private int dayOfMonth = 1;
	private final ArrayList<String> projectFiles = new ArrayList<String>();
	private String commandName = Command.REPORT;
	private int taskType;
	private String reportTemplateName;
	private final ArrayList<String> publishingProfiles = new ArrayList<String>();

	public ScheduledTaskSettings(Record parent) {
		super(parent);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public FrequencyType getFrequencyType() {
		return frequencyType;
	}

	public void setFrequencyType(FrequencyType frequencyType) {
		this.frequencyType = frequencyType;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public boolean[] getDaysOfWeek() {
		return daysOfWeek;
	}

	public int getDayOfMonth() {
		return dayOfMonth;
	}

	public void setDayOfMonth(int dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	public List<String> getProjectFiles() {
		return projectFiles;
	}

	public String getCommandName() {
		return commandName;
	}

	public void setCommandName(String commandName) {
		this.commandName = commandName;
	}

	public int getTaskType() {
		return taskType;
	}

	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}

	public String getReportTemplateName() {
		return reportTemplateName;
	}

	public void setReportTemplateName(String reportTemplateName) {
		this.reportTemplateName = reportTemplateName;
	}

	public List<String> getPublishingProfiles() {
		return publishingProfiles;
	}

	/** None: their names are hidden. */
	public Map<String, Object> getCommandParameters() {
		return null;
	}

	/**
	 * Returns null when no run after now is found.
	 */
	public Date getNextRunTime(Date now) {
		if (frequencyType == FrequencyType.ONCE) {
			// ONCE runs only at startTime itself, and only while that time is still ahead.
			return startTime.after(now) ? startTime : null;
		}
		Calendar time = Calendar.getInstance();
		time.setTime(startTime);
		if (startTime.before(now)) {
			Calendar today = Calendar.getInstance();
			today.setTime(now);
			// A past start keeps its time of day but moves to today's date. For a start at 09:30
			// with now at 14:00, the loop rejects today 09:30 and a DAILY task returns tomorrow
			// 09:30.
			time.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		}
		// Checks up to 62 consecutive days. WEEKLY with no day ticked, or MONTHLY with a day that
		// none of those dates has, yields null.
		for (int day = 0; day < 62; day++, time.add(Calendar.DAY_OF_MONTH, 1)) {
			// The time must be strictly after now, so a run due exactly now moves to the next
			// matching day.
			if (time.getTime().after(now) && (frequencyType == FrequencyType.DAILY
					|| frequencyType == FrequencyType.WEEKLY && daysOfWeek[time.get(Calendar.DAY_OF_WEEK) - 1]
					|| frequencyType == FrequencyType.MONTHLY && time.get(Calendar.DAY_OF_MONTH) == dayOfMonth)) {
				return time.getTime();
			}
		}
		return null;
	}
}
