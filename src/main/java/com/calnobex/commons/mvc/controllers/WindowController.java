/*
 * Implemented by controllers that own a window; subcontrollers use that window as the owner of
 * their dialogs.
 */
package com.calnobex.commons.mvc.controllers;

import java.awt.Window;

public interface WindowController {

	Window getWindowView();
}
