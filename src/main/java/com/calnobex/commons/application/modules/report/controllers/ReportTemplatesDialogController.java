package com.calnobex.commons.application.modules.report.controllers;

import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.application.modules.report.data.providers.ReportApplicationDataInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkDialogController;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * The report templates of the application, listed by name.
 */
public class ReportTemplatesDialogController extends OkDialogController {

	public ReportTemplatesDialogController() {
		super(new CommonsStringKey("Report templates"), "reportTemplates");
	}

	protected void initController() throws Exception {
		setContentPane(ReportTemplatesPanelController.class);
	}

	public static class ReportTemplatesPanelController extends PanelController {

		private final DefaultListModel<String> names = new DefaultListModel<String>();

		protected LocalizedPanel createView() {
			LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
			JList<String> list = new JList<String>(names);
			list.setName("reportTemplatesList");
			JScrollPane scrollPane = new JScrollPane(list);
			scrollPane.setPreferredSize(new Dimension(360, 200));
			panel.add(scrollPane, BorderLayout.CENTER);
			return panel;
		}

		protected void refreshData() {
			names.clear();
			for (ReportTemplate template : getProvider(ReportApplicationDataInfoProvider.class).getReportApplicationData().getReportTemplatesList()) {
				names.addElement(template.getName());
			}
		}
	}
}
