package com.calnobex.commons.mvc.controllers;

/**
 * The application's root controller, as commands and controllers see it.
 */
public interface ApplicationController {

	void exit(boolean force);

	void shutdown(int status);
}
