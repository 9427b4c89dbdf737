/*
 * Shows the project's back-link records in a workspace table and reports an aggregate penalty risk
 * to the status bar. refreshData builds the columns from three sources: the fixed COLUMNS fields,
 * one column per search-engine factor selected in the project, and a link-risk column. Update,
 * analyze, import and workspace actions each open a dialog and then call refreshData so the table
 * shows the changed data. Trial records keep only the first five fixed columns readable, and the
 * other columns show a localized trial marker.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.controllers.PenaltyRiskStatusBarElementController;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.util.RecordListPanelInfoProvider;
import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.gui.ctable.viewsets.WorkspaceTableModel;
import com.calnobex.commons.gui.ctable.viewsets.WorkspacesDialogController;
import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.analyzers.data.PageInfo;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.ComparisonFactor;
import com.calnobex.spyglass.data.LinkRisk;
import com.calnobex.spyglass.data.LinkRiskRule;
import com.calnobex.spyglass.data.SpyGlassLicenseChangedFieldModifiedListener;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.BorderLayout;
import java.awt.event.HierarchyEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class BackLinksPanelController extends PanelController implements RecordListPanelInfoProvider<AnalyzeRecord> {

	public static boolean flowFlag;

	private static final SpyGlassStringKey LINK_RISK = new SpyGlassStringKey("Link risk");
	private static final SpyGlassStringKey NOT_CHECKED = new SpyGlassStringKey("not checked");
	private static final SpyGlassStringKey NOT_CALCULATED = new SpyGlassStringKey("not calculated");
	private static final SpyGlassStringKey TRIAL = new SpyGlassStringKey("trial");
	/**
	 * Pairs of a field and its untranslated title. refreshData depends on this order: the first
	 * three entries pass true as addColumn's third argument, and the first five stay readable for
	 * trial records, so moving an entry changes both.
	 */
	private static final Object[][] COLUMNS = {{AnalyzeRecord.PAGE, "Page"}, {AnalyzeRecord.SCAN_RESULT_LINK_INFO_ANCHOR_TEXT_OR_BANNER, "Anchor text"},
			{AnalyzeRecord.SCAN_RESULT_LINK_INFO_ANCHOR_URL, "Anchor URL"}, {AnalyzeRecord.DOMAIN, "Domain"}, {AnalyzeRecord.DOMAIN_TLD, "Top-level domain"},
			{AnalyzeRecord.LINK_VALUE, "Link value"}, {AnalyzeRecord.SCAN_RESULT_LINKS_BACK, "Links back"}, {AnalyzeRecord.BACKLINK_STATUS, "Status"},
			{AnalyzeRecord.UPDATE_DATE, "Updated"}, {AnalyzeRecord.TAGS_FIELD, "Tags"}};

	private final WorkspaceTableModel<AnalyzeRecord> model = new WorkspaceTableModel<AnalyzeRecord>("backlinksWorkspace");
	private final JTable table = new JTable(model);

	protected LocalizedPanel createView() {
		final LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		table.setName("backlinksTable");
		JPopupMenu menu = new JPopupMenu();
		JMenuItem notes = new LocalizedMenuItem(new SpyGlassStringKey("Notes..."), "notes");
		notes.addActionListener(e -> editNotes());
		menu.add(notes);
		table.setComponentPopupMenu(menu);
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
		panel.add(model.getChooser(), BorderLayout.NORTH);
		// Recomputes the status-bar penalty risk each time the panel becomes showing. The
		// SHOWING_CHANGED test skips hierarchy events that only change the parent or
		// displayability.
		panel.addHierarchyListener(e -> {
			if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && panel.isShowing()) {
				showPenaltyRisk();
			}
		});
		return panel;
	}

	protected void initController() {
		LicenseType.addLicenseChangedListener(new SpyGlassLicenseChangedFieldModifiedListener(this, (ApplicationControllerImpl<?>) getApplicationController()));
	}

	private SpyGlassProject getProject() {
		return (SpyGlassProject) getProvider(ProjectInfoProvider.class).getProject();
	}

	/**
	 * Must run after any change to records, selected factors or workspaces, because the columns
	 * are built from those values here and the rows are set only after the workspaces.
	 */
	protected void refreshData() {
		model.clearColumns();
		for (int n = 0; n < COLUMNS.length; n++) {
			Field<?, ?> field = (Field<?, ?>) COLUMNS[n][0];
			// Example: n = 3 (Domain) stays readable for a trial record, while n = 5 (Link value)
			// shows the trial marker. For a non-trial record the Tags column joins the tag list,
			// so [seo, blog] reads "seo, blog".
			boolean ofTrial = n < 5;
			model.addColumn(field.getKey(), new SpyGlassStringKey((String) COLUMNS[n][1]).getString(), n < 3,
					record -> ofTrial || !record.isTrialRecord() ? field == AnalyzeRecord.TAGS_FIELD ? String.join(", ", record.getTags()) : field.getObject(record) : TRIAL.getString());
		}
		// Splits the edited text on commas, trims each tag and drops empty and repeated ones, so "
		// a, b,,a " becomes [a, b]. Edits to trial records are ignored.
		model.setEditor(AnalyzeRecord.TAGS_FIELD.getKey(), (record, tags) -> {
			if (!record.isTrialRecord()) {
				record.setTags(Arrays.stream(tags.toString().split(",")).map(String::trim).filter(tag -> !tag.isEmpty()).distinct().collect(Collectors.toList()));
			}
		});
		for (SearchEngineFactorType<?> factor : getProject().getUseSearchEngineFactorList().getList()) {
			model.addColumn(new ComparisonFactor.SearchEngineComparisonFactor(factor).getId(), factor.getName(), true, record -> factorValue(record, factor));
		}
		// Checks in order: the trial marker, then the NOT_CALCULATED sentinel as localized text,
		// otherwise the risk with a percent sign, so 35 becomes "35%".
		model.addFixedColumn(LINK_RISK.getString(), true, record -> {
			int risk = record.getLinkRisk().getRisk();
			return record.isTrialRecord() ? TRIAL.getString() : risk == LinkRisk.NOT_CALCULATED ? NOT_CALCULATED.getString() : risk + "%";
		});
		model.setWorkspaces(getProject().getWorkspaces());
		model.setRows(getRecords());
		table.getColumnModel().getColumn(0).setPreferredWidth(250);
		showPenaltyRisk();
	}

	/**
	 * Trial records get the marker, and a missing value reads "not checked". A PageInfo shows its
	 * title through StringUtil.getStringOrEmpty, and any other value uses toString.
	 */
	private static Object factorValue(AnalyzeRecord record, SearchEngineFactorType<?> type) {
		if (record.isTrialRecord()) {
			return TRIAL.getString();
		}
		Object value = record.getFactorValue(type);
		return value == null ? NOT_CHECKED.getString() : value instanceof PageInfo ? StringUtil.getStringOrEmpty(((PageInfo) value).getTitle()) : value.toString();
	}

	public List<AnalyzeRecord> getRecords() {
		return getProject().getBackLinks().getList();
	}

	/**
	 * Works from the rows currently in the model rather than from the project list. It formats the
	 * result like the risk column.
	 */
	private void showPenaltyRisk() {
		PenaltyRiskStatusBarElementController element = ((Controller) getApplicationController()).getSubcontroller(PenaltyRiskStatusBarElementController.class);
		int risk = LinkRiskRule.getPenaltyRisk(model.getRows());
		element.setPenaltyRisk(new SpyGlassStringKey("Penalty risk: {0}").getString(new Object[] {risk == LinkRisk.NOT_CALCULATED ? NOT_CALCULATED.getString() : risk + "%"}));
	}

	/**
	 * The three update entry points differ only in the records they pass: the table selection, the
	 * model rows, or a copy of all project records. Each one uses the project's selected factor
	 * list.
	 */
	public void updateSelectedRows() {
		update(getSelectedRecords(), getProject().getUseSearchEngineFactorList().getList());
	}

	public void updateTableRows() {
		update(getTableRecords(), getProject().getUseSearchEngineFactorList().getList());
	}

	public void updateAllRows() {
		update(new ArrayList<AnalyzeRecord>(getRecords()), getProject().getUseSearchEngineFactorList().getList());
	}

	/**
	 * The operation is built only when the dialog supplies its SearchEngineManager; the records
	 * and factors are captured by the lambda.
	 */
	private void update(final List<AnalyzeRecord> records, final List<SearchEngineFactorType<?>> factorTypes) {
		run(manager -> new BackLinksOperation.Update(getProject(), records, factorTypes, getApplication().getConnectionSettings(), getApplication().getParameters(), manager));
	}

	public void updateProject() {
		run(manager -> new BackLinksOperation.UpdateProject(getProject(), getApplication().getConnectionSettings(), getApplication().getParameters(), manager));
	}

	private void run(Function<SearchEngineManager, BackLinksOperation> creator) {
		createDialog(BackLinksOperationDialogController.class).show(creator);
		refreshData();
	}

	private ApplicationControllerImpl<?> getApplication() {
		return (ApplicationControllerImpl<?>) getApplicationController();
	}

	/**
	 * Reopens the analyze dialog until it closes without requesting a factor update. When a factor
	 * is requested, only the records that lack it are updated, and the dialog then opens again on
	 * the same records. Without a factor, OK selects the dialog's grouped records in the table.
	 * Example: with records A and B where only B lacks the factor, the update runs for [B] and the
	 * loop repeats.
	 */
	public void analyze(List<AnalyzeRecord> records) {
		while (true) {
			AnalyzeDialogController dialog = createDialog(AnalyzeDialogController.class);
			dialog.setRecordList(records);
			boolean ok = dialog.show() == JOptionPane.OK_OPTION;
			SearchEngineFactorType<?> factor = dialog.getUpdateFactorType();
			if (factor == null) {
				if (ok) {
					table.clearSelection();
					for (AnalyzeRecord record : dialog.getGroupedRecords()) {
						// A record that is not in the model gives -1 and is skipped. Its model
						// position is used directly as the table row.
						int row = model.getRows().indexOf(record);
						if (row >= 0) {
							table.addRowSelectionInterval(row, row);
						}
					}
				}
				return;
			}
			List<AnalyzeRecord> missing = new ArrayList<AnalyzeRecord>();
			for (AnalyzeRecord record : records) {
				if (record.getRankingFactorsMap().get(factor) == null) {
					missing.add(record);
				}
			}
			update(missing, Collections.<SearchEngineFactorType<?>>singletonList(factor));
		}
	}

	public void importBackLinks(boolean webmasterTools) throws IOException {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(getWindowController().getWindowView()) == JFileChooser.APPROVE_OPTION) {
			importBackLinks(chooser.getSelectedFile(), webmasterTools);
		}
	}

	public void importBackLinks(File file, boolean webmasterTools) throws IOException {
		BackLinksImporter.importBackLinks(this, getProject(), file, webmasterTools);
		// Runs the license-change listener once by hand after the import, then rebuilds the table.
		new SpyGlassLicenseChangedFieldModifiedListener(this, (ApplicationControllerImpl<?>) getApplicationController()).run();
		refreshData();
	}

	/**
	 * Each selected view index is used directly as a position in model.getRows(), and the result
	 * follows the selection order.
	 */
	public List<AnalyzeRecord> getSelectedRecords() {
		List<AnalyzeRecord> selected = new ArrayList<AnalyzeRecord>();
		for (int row : table.getSelectedRows()) {
			selected.add(model.getRows().get(row));
		}
		return selected;
	}

	public List<AnalyzeRecord> getTableRecords() {
		return new ArrayList<AnalyzeRecord>(model.getRows());
	}

	public void editNotes() {
		createDialog(SpyGlassRecordNotesDialogController.class).show(getSelectedRecords());
	}

	public void manageWorkspaces() {
		createDialog(WorkspacesDialogController.class).show(getProject().getWorkspaces(), model.getColumnNames());
		refreshData();
	}
}
