package com.calnobex.commons.application.modules.concurrent.util.operations;

import com.calnobex.commons.util.Logger;

import java.io.IOException;

/**
 * An operation made of tasks, counted as they are done or fail, so that its progress can be shown.
 */
public abstract class TaskCountingOperation extends Operation {

	protected final Logger logger = new Logger();
	protected volatile int taskCount;
	protected volatile int completeTasks;
	protected volatile int failedTasks;

	public int getTaskCount() {
		return taskCount;
	}

	public int getCompleteTasks() {
		return completeTasks;
	}

	public int getFailedTasks() {
		return failedTasks;
	}

	protected void failed(String task, IOException e) {
		failedTasks++;
		logger.log(task + ": " + e.getMessage());
	}
}
