/*
 * OK dialog whose content is a named-record editor for the export templates kept in the
 * application parameters under "exportTemplates". The static getExportTemplatesList is the single
 * way this dialog and the preview page reach that list. A new template starts with a name and an
 * empty row loop and is added only when editing returns true; editing checks a template by
 * rendering it over no rows.
 */
package com.calnobex.commons.application.modules.export.controllers;

import com.calnobex.commons.application.modules.export.data.ExportTemplate;
import com.calnobex.commons.application.modules.export.data.ExportTemplatesList;
import com.calnobex.commons.application.modules.export.util.ExportGenerator;
import com.calnobex.commons.application.modules.export.util.ExportStringKey;
import com.calnobex.commons.application.modules.report.controllers.NamedRecordsPanelController;
import com.calnobex.commons.application.modules.report.controllers.ReportTemplatesDialogController;
import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.application.util.datatransfer.CopyPaste;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.mvc.controllers.OkDialogController;

import java.util.Collections;

public class ExportTemplatesDialogController extends OkDialogController {

	public ExportTemplatesDialogController() {
		super(new ExportStringKey("Export templates"), "exportTemplates");
	}

	protected void initController() {
		setContentPane(ExportTemplatesPanelController.class);
	}

	public static ExportTemplatesList getExportTemplatesList(Controller controller) {
		// Reads the "exportTemplates" setting, passing a new parentless list as the default value.
		return controller.getApplicationController().getParameters().getSetting("exportTemplates", new ExportTemplatesList(null));
	}

	public static class ExportTemplatesPanelController extends NamedRecordsPanelController<ReportTemplate> {

		public ExportTemplatesPanelController() {
			super("exportTemplatesList");
		}

		protected ExportTemplatesList getRecords() {
			return getExportTemplatesList(this);
		}

		protected String getName(ReportTemplate template) {
			return template.getName();
		}

		protected void add() throws Exception {
			// The new template's parent record is the settings list it may be added to.
			ExportTemplate template = new ExportTemplate(getRecords());
			template.setName(new ExportStringKey("New template").getString());
			// The starting text loops over the rows with an empty body, so it renders nothing for
			// each row.
			template.setTemplate("${each rows}\n${end}");
			// A template the edit dialog does not accept is never added to the list.
			if (edit(template)) {
				getRecords().add(template);
			}
		}

		protected boolean edit(ReportTemplate template) throws Exception {
			// The check renderer uses Collections::emptyList as its ExportData, so tags are tried
			// with no rows at all, with values formatted as CSV fields.
			return ReportTemplatesDialogController.editTemplate(this, template, getRecords(), text -> new ExportGenerator(Collections::emptyList, true).generate(text));
		}

		protected CopyPaste<ReportTemplate> getCopyPaste() {
			// Returns null, supplying no copy-paste handler.
			return null;
		}
	}
}
