/*
 * Export wizard for the backlinks panel. It starts at the list-scope page and goes to the template
 * preview page after the scope is chosen. The exporter it creates turns each exported backlink
 * into a row of four text columns.
 */
package com.calnobex.spyglass.report;

import com.calnobex.commons.application.modules.export.controllers.ExportGetListScopeWizardPanelController;
import com.calnobex.commons.application.modules.export.controllers.ExportPreviewTemplateWizardPanelController;
import com.calnobex.commons.application.modules.export.controllers.ExportWizardDialogController;
import com.calnobex.commons.application.modules.export.data.ExportData;
import com.calnobex.commons.application.modules.export.util.Exporter;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.spyglass.controllers.BackLinksPanelController;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.LinkRisk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackLinksExportWizardDialogController extends ExportWizardDialogController {

	/**
	 * These names are both the column list returned by getColumns and the row keys, so renaming
	 * one changes both.
	 */
	private static final String[] COLUMNS = {"page", "anchorText", "anchorUrl", "linkRisk"};

	public BackLinksExportWizardDialogController() {
		super(ExportGetListScopeWizardPanelController.class);
	}

	/**
	 * The panel controller is looked up once, when the exporter is created.
	 */
	protected Exporter createExporter() {
		final BackLinksPanelController backLinks = getProvider(BackLinksPanelController.class);
		return new Exporter() {
			// Rows are built each time this ExportData is asked for them, and the selected-only
			// choice is read at that moment, not when the exporter is created.
			private final ExportData data = () -> {
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				// A LinkedHashMap is used so each row keeps its columns in COLUMNS order.
				for (AnalyzeRecord record : isSelectedOnly() ? backLinks.getSelectedRecords() : backLinks.getRecords()) {
					Map<String, Object> row = new LinkedHashMap<String, Object>();
					row.put(COLUMNS[0], StringUtil.getStringOrEmpty(record.getPage()));
					row.put(COLUMNS[1], StringUtil.getStringOrEmpty(record.getAnchorText()));
					row.put(COLUMNS[2], StringUtil.getStringOrEmpty(record.getAnchorUrl()));
					// The risk is written as a percentage string, for example 35 becomes "35%",
					// and a risk that was not calculated becomes an empty cell.
					int risk = record.getLinkRisk().getRisk();
					row.put(COLUMNS[3], risk == LinkRisk.NOT_CALCULATED ? "" : risk + "%");
					rows.add(row);
				}
				return rows;
			};

			public ExportData getExportReportData() {
				return data;
			}

			public String[] getColumns() {
				return COLUMNS;
			}
		};
	}

	/**
	 * Only the page that follows the scope page is overridden here.
	 */
	protected Class<? extends WizardPanelController> getPageAfterScope() {
		return ExportPreviewTemplateWizardPanelController.class;
	}
}
