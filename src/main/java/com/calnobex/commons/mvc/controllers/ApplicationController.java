package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.application.util.settings.ApplicationParameters;

/**
 * The application's root controller, as commands and controllers see it.
 */
public interface ApplicationController {

	void exit(boolean force);

	void shutdown(int status);

	ApplicationParameters getParameters();
}
