/*
 * Builds a left-aligned panel holding one localized caption that introduces the choice of
 * publishing profiles.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.FlowLayout;

public class PublishReportSelectProfilesLabelPanelController extends PanelController {

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new FlowLayout(FlowLayout.LEFT));
		panel.add(new LocalizedLabel(new CommonsStringKey("Publish the report through:")));
		return panel;
	}
}
