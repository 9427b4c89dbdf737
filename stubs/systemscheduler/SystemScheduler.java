// Stand-in for the operating system's task scheduler: runs nothing, but records in the file at the
// property "systemSchedulerFile" a line per task: program, task, next run, program arguments.
package systemscheduler;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SystemScheduler {

	public static synchronized void setTasks(String program, Map<String, String> tasks) {
		try {
			File file = new File(System.getProperty("systemSchedulerFile", System.getProperty("user.home") + "/.calnobex/scheduler"));
			List<String> lines = new ArrayList<String>();
			if (file.isFile()) {
				for (String line : Files.readAllLines(file.toPath())) {
					if (!line.startsWith(program + "\t")) {
						lines.add(line);
					}
				}
			}
			tasks.forEach((task, run) -> lines.add(program + "\t" + task + "\t" + run));
			file.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(file.toPath(), lines);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
