/*
 * Application toolbar view that only passes its controller to the shared toolbar base view.
 */
package com.calnobex.spyglass.views;

import com.calnobex.commons.application.views.ApplicationToolBarView;
import com.calnobex.commons.mvc.controllers.Controller;

public class SpyGlassToolBarView extends ApplicationToolBarView {

	public SpyGlassToolBarView(Controller controller) {
		super(controller);
	}

}
