/*
 * Layered pane controller with notification support, bound to SpyGlassProjectsTabController by
 * passing that class to the base constructor.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.mvc.controllers.LayeredPaneWithNotificationController;

public class SpyGlassLayeredPanelController extends LayeredPaneWithNotificationController<SpyGlassProjectsTabController> {

	public SpyGlassLayeredPanelController() {
		super(SpyGlassProjectsTabController.class);
	}

}
