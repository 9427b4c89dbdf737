// Stand-in for the updater program (a host program that can't be had here): it applies no patch and
// restarts nothing; it only records that it was started, with its arguments, in the file
// "updater-started" next to the patch, its first argument.
package com.calnobex.commons.modules.io.autoupdate.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Updater {

	public static void main(String[] args) throws IOException {
		File record = new File(new File(args[0]).getAbsoluteFile().getParentFile(), "updater-started");
		Files.write(record.toPath(), String.join("\n", args).getBytes(StandardCharsets.UTF_8));
	}
}
