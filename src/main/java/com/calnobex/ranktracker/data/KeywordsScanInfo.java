/*
 * Elapsed time and counts of complete and failed tasks for one keyword scan.
 */
package com.calnobex.ranktracker.data;

public class KeywordsScanInfo {

	private long scanTime;
	private int completeTasks;
	private int failedTasks;

	public void setScanTime(long scanTime) {
		this.scanTime = scanTime;
	}

	/**
	 * The scan time is in milliseconds and is shown as hours:minutes:seconds; for example, 3725000
	 * gives 1:02:05. Hours are not padded or wrapped.
	 */
	public String getScanTimeString() {
		long seconds = scanTime / 1000;
		return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	public int getCompleteTasks() {
		return completeTasks;
	}

	public void setCompleteTasks(int completeTasks) {
		this.completeTasks = completeTasks;
	}

	public int getFailedTasks() {
		return failedTasks;
	}

	public void setFailedTasks(int failedTasks) {
		this.failedTasks = failedTasks;
	}
}
