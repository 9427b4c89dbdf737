/*
 * A Runnable that calls handleTagException on the dialog controller it was built with.
 */
package com.calnobex.commons.application.controllers;

class HandleTagExceptionTask implements Runnable {
	
	final HandleTagExceptionOkCancelDialogController controller;
	
	HandleTagExceptionTask(HandleTagExceptionOkCancelDialogController controller) {
		this.controller = controller;
	}

	public void run() {
		controller.handleTagException();
	}
}
