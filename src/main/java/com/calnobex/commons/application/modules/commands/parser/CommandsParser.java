package com.calnobex.commons.application.modules.commands.parser;

import com.calnobex.commons.application.modules.commands.Command;
import com.calnobex.commons.application.modules.commands.OpenCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the command line into commands: each project path opens that project.
 */
public class CommandsParser {

	public List<Command> parse(String[] args) {
		List<Command> commands = new ArrayList<Command>();
		for (String arg : args) {
			commands.add(new OpenCommand(arg));
		}
		return commands;
	}
}
