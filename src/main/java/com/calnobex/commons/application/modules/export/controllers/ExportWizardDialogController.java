/*
 * Holds the two objects the export pages share: the exporter the subclass builds in start, and one
 * template whose text starts as the exporter's default columns template. Pages reach both through
 * getProvider and the three provider interfaces this class implements. Subclasses choose the first
 * page in the constructor and the page after the scope page through getPageAfterScope.
 */
package com.calnobex.commons.application.modules.export.controllers;

import com.calnobex.commons.application.modules.export.data.ExportTemplate;
import com.calnobex.commons.application.modules.export.data.providers.ExportSettingsInfoProvider;
import com.calnobex.commons.application.modules.export.data.providers.ExportSupportedInfoProvider;
import com.calnobex.commons.application.modules.export.data.providers.ExportTemplateInfoProvider;
import com.calnobex.commons.application.modules.export.util.ExportStringKey;
import com.calnobex.commons.application.modules.export.util.ExportGenerator;
import com.calnobex.commons.application.modules.export.util.Exporter;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.mvc.controllers.wizard.WizardDialogController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFileChooser;

/**
 * The export wizard: its pages set up the program's exporter and the template; Finish asks for the
 * file and writes it. A file whose name ends in .htm or .html gets HTML-escaped values, any other
 * one CSV fields.
 */
public abstract class ExportWizardDialogController extends WizardDialogController implements ExportSupportedInfoProvider, ExportSettingsInfoProvider, ExportTemplateInfoProvider {

	/**
	 * Parentless and kept for the dialog's life; pages replace its text rather than the object.
	 */
	private final ExportTemplate template = new ExportTemplate(null);
	private Exporter exporter;

	protected ExportWizardDialogController(Class<? extends WizardPanelController> firstPage) {
		super(firstPage, new ExportStringKey("Export"), "export");
	}

	protected abstract Exporter createExporter();

	protected abstract Class<? extends WizardPanelController> getPageAfterScope();

	/**
	 * The exporter is created first because getDefaultTemplateText reads its columns.
	 */
	protected void start() {
		exporter = createExporter();
		try {
			template.setTemplate(exporter.getDefaultTemplateText());
		} catch (TagException e) {
			// A template error in the default text is turned into an unchecked exception.
			throw new IllegalStateException(e);
		}
		super.start();
	}

	protected boolean accept() {
		if (!super.accept()) {
			return false;
		}
		JFileChooser chooser = new JFileChooser();
		chooser.setName("exportFile");
		// Proposes the exporter's file name plus ".html" when the template text starts with "<",
		// as the HTML columns template does, and ".csv" otherwise; e.g. "export.csv".
		chooser.setSelectedFile(new File(exporter.getFileName() + (template.getTemplateText().startsWith("<") ? ".html" : ".csv")));
		// Cancelling the save dialog returns false without writing anything.
		if (chooser.showSaveDialog(getView()) != JFileChooser.APPROVE_OPTION) {
			return false;
		}
		File file = chooser.getSelectedFile();
		try {
			// The CSV flag is false only for names ending in .htm or .html in any case: "Data.HTM"
			// gets HTML formatting, while "data.html.bak" gets CSV fields.
			String text = new ExportGenerator(exporter.getExportReportData(), !file.getName().toLowerCase().matches(".*\\.html?")).generate(template.getTemplateText());
			// Files.write with no options creates the file or truncates an existing one; the text
			// is written as UTF-8.
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return true;
	}

	public Exporter getExporter() {
		return exporter;
	}

	/**
	 * Both provider interfaces are answered with the same exporter object.
	 */
	public Exporter getExportSettings() {
		return exporter;
	}

	public ExportTemplate getExportTemplate() {
		return template;
	}
}
