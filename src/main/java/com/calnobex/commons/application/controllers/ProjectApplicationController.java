package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.mvc.controllers.ApplicationController;

/**
 * The application controller as the command-line executors of project jobs see it.
 */
public interface ProjectApplicationController extends ApplicationController {

	ConnectionSettings getConnectionSettings();
}
