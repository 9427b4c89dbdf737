/*
 * Wizard page with a combo box of templates and a read-only text area showing the export rendered
 * through the chosen one. The first item, "Default", is the wizard's template text as it stood in
 * initController, followed by each saved export template. texts runs parallel to the combo items
 * index for index, so the selected index picks the text both for preview and for collectData,
 * which copies it into the wizard's template. getNextController returns null, naming no further
 * page.
 */
package com.calnobex.commons.application.modules.export.controllers;

import com.calnobex.commons.application.modules.export.util.ExportGenerator;
import com.calnobex.commons.application.modules.export.util.ExportStringKey;
import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ExportPreviewTemplateWizardPanelController extends WizardPanelController {

	private final JComboBox<String> templateBox = new JComboBox<String>();
	private final JTextArea previewArea = new JTextArea(16, 60);
	/**
	 * Holds template texts in combo-box order: index 0 is the wizard's own template, index i+1 the
	 * text of the i-th saved template.
	 */
	private final List<String> texts = new ArrayList<String>();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout(4, 4));
		templateBox.setName("exportTemplate");
		// Every selection change re-renders the preview.
		templateBox.addActionListener(e -> preview());
		previewArea.setName("exportPreview");
		previewArea.setEditable(false);
		panel.add(templateBox, BorderLayout.NORTH);
		panel.add(new JScrollPane(previewArea), BorderLayout.CENTER);
		return panel;
	}

	protected void initController() {
		// Each text is added before its combo item, so a preview fired by the combo box while
		// items are being added already finds the text at the selected index.
		texts.add(getWizard().getExportTemplate().getTemplateText());
		templateBox.addItem(new ExportStringKey("Default").getString());
		for (ReportTemplate template : ExportTemplatesDialogController.getExportTemplatesList(this)) {
			texts.add(template.getTemplateText());
			templateBox.addItem(template.getName());
		}
	}

	private ExportWizardDialogController getWizard() {
		return getProvider(ExportWizardDialogController.class);
	}

	/**
	 * Re-rendering on each refresh makes the preview follow later changes to the exporter's data,
	 * such as the row scope.
	 */
	protected void refreshData() {
		preview();
	}

	private void preview() {
		int index = templateBox.getSelectedIndex();
		// With no item selected the index is -1, and there is nothing to render.
		if (index < 0) {
			return;
		}
		try {
			// Values are always formatted as CSV fields here, whatever the template's format; the
			// written file's format is decided by its name in the wizard's accept.
			previewArea.setText(new ExportGenerator(getWizard().getExporter().getExportReportData(), true).generate(texts.get(index)));
		} catch (TagException e) {
			// A template error is shown as the preview text instead of propagating.
			previewArea.setText(e.getMessage());
		}
		previewArea.setCaretPosition(0);
	}

	protected void collectData() {
		getWizard().getExportTemplate().setTemplate(texts.get(templateBox.getSelectedIndex()));
	}

	public Class<? extends WizardPanelController> getNextController() {
		return null;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new ExportStringKey("Which template to export through"));
	}
}
