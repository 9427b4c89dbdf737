/*
 * Turns command-line arguments into commands. With at least two arguments where the first is not a
 * project file, the first is a command name, the second a project path, and the rest name/value
 * pairs; otherwise every argument is opened as a project.
 */
package com.calnobex.commons.application.modules.commands.parser;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.commands.Command;
import com.calnobex.commons.application.modules.commands.OpenCommand;
import com.calnobex.commons.application.modules.commands.ScheduledCommand;
import com.calnobex.commons.application.modules.commands.SchedulerCommand;
import com.calnobex.commons.application.modules.scheduler.controllers.ScheduledTasksListPanelController;
import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandsParser {

	public List<Command> parse(String[] args, ApplicationControllerImpl<?> application) {
		List<Command> commands = new ArrayList<Command>();
		if (hasCommand(args, application)) {
			Map<String, Object> parameters = new HashMap<String, Object>();
			// Pairs start at index 2; for example, {export, a.prj, -x, 1, -y} gives {-x=1}, and
			// the unpaired -y is dropped.
			for (int i = 2; i + 1 < args.length; i += 2) {
				parameters.put(args[i], args[i + 1]);
			}
			// Exactly four arguments whose third is the task parameter make args[3] name a saved
			// scheduled task; anything else builds a generic command from the name, path and
			// parameters.
			commands.add(args.length == 4 && args[2].equals(Command.TASK_NAME_PARAM) ? new SchedulerCommand(args[1], findTask(application, args[3]))
					: createCommand(args[0], args[1], parameters));
			return commands;
		}
		for (String arg : args) {
			commands.add(new OpenCommand(arg));
		}
		return commands;
	}

	public boolean hasCommand(String[] args, ApplicationControllerImpl<?> application) {
		return args.length > 1 && !application.getProjectFileFilter().accept(new File(args[0]));
	}

	protected Command createCommand(String name, String projectPath, Map<String, Object> parameters) {
		return new ScheduledCommand(projectPath, name, parameters) {
		};
	}

	private static ScheduledTaskSettings findTask(ApplicationControllerImpl<?> application, String name) {
		for (ScheduledTaskSettings task : ScheduledTasksListPanelController.getScheduledTasks(application)) {
			if (task.getName().equals(name)) {
				return task;
			}
		}
		// An unknown task name fails the whole parse with an exception rather than being skipped.
		throw new IllegalArgumentException("No scheduled task " + name);
	}
}
