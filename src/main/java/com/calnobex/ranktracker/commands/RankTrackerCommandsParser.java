/*
 * Plugs RankTracker's command type into the shared command parser. Each command it parses is built
 * as a RankTrackerCommand, which later chooses its executor from the command's name.
 */
package com.calnobex.ranktracker.commands;

import com.calnobex.commons.application.modules.commands.Command;
import com.calnobex.commons.application.modules.commands.parser.CommandsParser;

import java.util.Map;

public class RankTrackerCommandsParser extends CommandsParser {

	/* (non-Javadoc)
	 * @see com.calnobex.commons.application.modules.commands.parser.CommandsParser#createCommand(java.lang.String, java.lang.String, java.util.Map)
	 */
	protected Command createCommand(String name, String projectPath, Map<String, Object> parameters) {
		return new RankTrackerCommand(name, projectPath, parameters);
	}

}
