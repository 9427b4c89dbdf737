/*
 * Lets the user pick which report template a scheduled task uses, from the templates the
 * ReportTemplatesListInfoProvider supplies, and stores the chosen name in the task settings.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.application.modules.report.controllers.FormPanel;
import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.application.modules.report.data.ReportTemplatesList;
import com.calnobex.commons.application.modules.report.props.data.providers.ReportTemplatesListInfoProvider;
import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTaskSettingsInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

import javax.swing.JComboBox;

public class AddScheduledTaskSelectReportTemplatePanelController extends PanelController {

	private final JComboBox<String> templates = new JComboBox<String>();

	protected LocalizedPanel createView() {
		FormPanel panel = new FormPanel();
		panel.add("Report template:", templates, "taskReportTemplate");
		return panel;
	}

	private ReportTemplatesList getTemplates() {
		return getProvider(ReportTemplatesListInfoProvider.class).getReportTemplatesList();
	}

	private ScheduledTaskSettings getSettings() {
		return getProvider(ScheduledTaskSettingsInfoProvider.class).getScheduledTaskSettings();
	}

	protected void refreshData() {
		// Rebuilds the choices from scratch on each refresh, in list order, so names removed from
		// the list do not linger.
		templates.removeAllItems();
		for (ReportTemplate template : getTemplates()) {
			templates.addItem(template.getName());
		}
		// getTemplate falls back to the first template when the stored name is null or matches
		// none, so such a task shows the first template; with no templates the selection is null.
		ReportTemplate template = getTemplates().getTemplate(getSettings().getReportTemplateName());
		templates.setSelectedItem(template == null ? null : template.getName());
	}

	protected void collectData() {
		// Stores null when nothing is selected, e.g. when the list is empty.
		getSettings().setReportTemplateName((String) templates.getSelectedItem());
	}
}
