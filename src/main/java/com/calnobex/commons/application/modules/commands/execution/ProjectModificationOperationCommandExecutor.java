/*
 * Opens a project file, runs the operations a subclass builds for it one after another on the
 * calling thread, then saves the project back to the same path. openProject is also used by other
 * executors to load a project's root record without going through the projects tab.
 */
package com.calnobex.commons.application.modules.commands.execution;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.controllers.ProjectApplicationController;
import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.mvc.controllers.ApplicationController;

import java.io.File;
import java.util.List;
import java.util.Map;

public abstract class ProjectModificationOperationCommandExecutor<P> implements CommandExecutor {

	private final ApplicationController controller;
	private final String projectPath;

	protected ProjectModificationOperationCommandExecutor(ApplicationController controller, String projectPath, Map<String, Object> parameters) {
		this.controller = controller;
		this.projectPath = projectPath;
	}

	protected abstract List<Operation> createProjectModifyOperations(P project, SearchEngineManager searchEngineManager) throws Exception;

	public ProjectApplicationController getApplicationController() {
		// This cast needs the controller to be a ProjectApplicationController.
		return (ProjectApplicationController) controller;
	}

	@SuppressWarnings("unchecked")
	public void execute() throws Exception {
		P project = (P) openProject((ApplicationControllerImpl<?>) controller, projectPath);
		// The search engine manager is built with no captcha requestor, and the operations run in
		// list order.
		for (Operation operation : createProjectModifyOperations(project, new SearchEngineManager(null))) {
			operation.run();
		}
		// The save happens only after the loop finishes, and the project object must also be a
		// Record.
		Database.save((Record) project, new File(projectPath));
	}

	public static Object openProject(ApplicationControllerImpl<?> application, String projectPath) throws Exception {
		// Reads the database at projectPath with the application's class mapper and returns its
		// root record of the application's project bean class.
		return new Database(application.getClassMapper(), new File(projectPath)).getRootRecord(application.getProjectRecordBeanClass());
	}
}
