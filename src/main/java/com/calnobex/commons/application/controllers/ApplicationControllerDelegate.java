/*
 * Presents an ApplicationControllerImpl through the IApplicationController interface. Exit,
 * shutdown and window activation are passed straight on to the held implementation.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.mvc.controllers.IApplicationController;

import javax.swing.JFrame;

class ApplicationControllerDelegate implements IApplicationController {
	
	final ApplicationControllerImpl applicationController;
	
	ApplicationControllerDelegate(ApplicationControllerImpl applicationController) {
		this.applicationController = applicationController;
	}
	
	public void exit(boolean force) {
		applicationController.exit(force);
	}
	
	public void shutdown(int status) {
		applicationController.shutdown(status);
	}

	/**
	 * This method does not forward like the others. Callers always get null, whatever window the
	 * held controller has.
	 */
	public JFrame getWindowView() {
		return null;
	}
	
	public void activateWindow() {
		applicationController.activateWindow();
	}
}
