/*
 * An application controller contract that also gives access to the connection settings type from
 * the page reader package.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.mvc.controllers.ApplicationController;

public interface ProjectApplicationController extends ApplicationController {

	ConnectionSettings getConnectionSettings();
}
