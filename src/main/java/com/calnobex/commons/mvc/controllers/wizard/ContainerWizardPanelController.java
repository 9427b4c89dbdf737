/*
 * Wizard page that wraps an ordinary panel controller of the given class, creating it during init
 * in the center of a border-layout view.
 */
package com.calnobex.commons.mvc.controllers.wizard;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;

public abstract class ContainerWizardPanelController<C extends PanelController> extends WizardPanelController {

	private final Class<C> panelClass;

	protected ContainerWizardPanelController(Class<C> panelClass) {
		this.panelClass = panelClass;
	}

	protected LocalizedPanel createView() {
		return new LocalizedPanel(new BorderLayout());
	}

	protected void initController() throws Exception {
		createSubController(panelClass, BorderLayout.CENTER);
	}

}
