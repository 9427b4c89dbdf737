/*
 * Contract for the root controller: exit or shut down the application and expose its parameters.
 */
package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.application.util.settings.ApplicationParameters;

public interface ApplicationController {

	void exit(boolean force);

	void shutdown(int status);

	ApplicationParameters getParameters();
}
