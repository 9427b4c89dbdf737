/*
 * Controls the application's exit, forced or not, shutdown with a status, and its Swing window.
 */
package com.calnobex.commons.mvc.controllers;

import javax.swing.JFrame;

public interface IApplicationController {

	void exit(boolean force);

	void shutdown(int status);

	JFrame getWindowView();

	void activateWindow();
}
