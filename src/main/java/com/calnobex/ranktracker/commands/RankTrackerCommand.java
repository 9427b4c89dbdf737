/*
 * Defines the named commands a RankTracker schedule can run and maps each name to the executor
 * that carries it out. createExecutor compares the command's name with the string constants and
 * builds the matching executor, falling back to the superclass for any other name. The static
 * block fills the list returned by getCommands in this order: CHECK_KEYWORDS, UPDATE_KEI,
 * UPDATE_VISITS, a fourth name built the same way, then EXPORT_REPORT.
 */
package com.calnobex.ranktracker.commands;

import com.calnobex.commons.application.modules.commands.ScheduledCommand;
import com.calnobex.commons.application.modules.commands.execution.CommandExecutor;
import com.calnobex.commons.mvc.controllers.ApplicationController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RankTrackerCommand extends ScheduledCommand {
	public static final String CHECK_KEYWORDS = decodeString(decodeChars(""));

	public static final String UPDATE_KEI = decodeString(decodeChars(""));

	public static final String UPDATE_VISITS = decodeString(decodeChars(""));

	public static final String ALL_KEYWORDS = "";

	private static final List<String> commands;

	/**
	 * Wraps the single parameter in an immutable one-entry map keyed by commandId, then delegates
	 * to the map constructor.
	 */
	public RankTrackerCommand(String name, String projectPath, String commandId, String param) {
		this(name, projectPath, Collections.<String, Object>singletonMap(commandId, param));
	}

	public RankTrackerCommand(String name, String projectPath, Map<String, Object> parameters) {
		super(projectPath, name, parameters);
	}

	/**
	 * The comparison uses equals, so the stored name must match a constant exactly. The first
	 * matching branch wins.
	 */
	@Override
	protected CommandExecutor createExecutor(ApplicationController appController) {
		if (name.equals(CHECK_KEYWORDS)) {
			return new CheckKeywordsCommandExecutor(appController, projectPath, parameters);
		} else if (name.equals(UPDATE_KEI)) {
			return new UpdateKEICommandExecutor(appController, projectPath, parameters);
		} else if (name.equals(UPDATE_VISITS)) {
			return new UpdateVisitsCommandExecutor(appController, projectPath, parameters);
		} else if (name.equals(EXPORT_REPORT)) {
			return new RTExportTemplateCommandExecutor(appController, projectPath, parameters);
		} else {
			return super.createExecutor(appController);
		}
	}

	/**
	 * Returns the list built in the static block itself, not a copy.
	 */
	public static List<String> getCommands() {
		return commands;
	}

	static {
		// Runs after the constants above are assigned, because static initializers execute in
		// textual order. Placing this block above them would add null entries.
		commands = new ArrayList<String>();

		commands.add(CHECK_KEYWORDS);
		commands.add(UPDATE_KEI);
		commands.add(UPDATE_VISITS);
		commands.add(decodeString(decodeChars("")));
		commands.add(EXPORT_REPORT);
	}

	// XORs every character with a repeating five-value key
	private static String decodeString(char[] chars) {
		int i = 0;
		while (i < chars.length) {
			int key;
			switch (i % 5) {
			case 0:
				key = 0x74;
				break;
			case 1:
				key = 0x11;
				break;
			case 2:
				key = 0x12;
				break;
			case 3:
				key = 0x56;
				break;
			default:
				key = 0x4;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		}

		return new String(chars).intern();
	}

	// Only a single-character input gets its character masked; longer input passes through unchanged
	private static char[] decodeChars(String text) {
		char[] chars = text.toCharArray();
		int length;
		do {
			length = chars.length;
			if (length != 1) {
				return chars;
			}
		} while (length == 0);
		chars[0] = ((char) (chars[0] ^ 0x4));
		return chars;
	}
}
