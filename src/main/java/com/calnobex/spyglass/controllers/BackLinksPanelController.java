package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.controllers.PenaltyRiskStatusBarElementController;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.application.util.RecordListPanelInfoProvider;
import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.analyzers.data.PageInfo;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.spyglass.data.AnalyzeRecord;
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
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The backlinks tab of a project: one row per backlink, with its page, anchor text and anchor URL, a
 * column per ranking factor the project checks, and its link risk. Updating rows checks their factors
 * again; backlinks past the free limit are marked trial and show no values.
 */
public class BackLinksPanelController extends PanelController implements RecordListPanelInfoProvider<AnalyzeRecord> {

	public static boolean i;

	private static final SpyGlassStringKey[] COLUMNS = {new SpyGlassStringKey("Page"), new SpyGlassStringKey("Anchor text"), new SpyGlassStringKey("Anchor URL")};
	private static final SpyGlassStringKey LINK_RISK = new SpyGlassStringKey("Link risk");
	private static final SpyGlassStringKey NOT_CHECKED = new SpyGlassStringKey("not checked");
	private static final SpyGlassStringKey NOT_CALCULATED = new SpyGlassStringKey("not calculated");
	private static final SpyGlassStringKey TRIAL = new SpyGlassStringKey("trial");

	private final List<AnalyzeRecord> rows = new ArrayList<AnalyzeRecord>();
	private final List<SearchEngineFactorType<?>> factors = new ArrayList<SearchEngineFactorType<?>>();
	private final BackLinksTableModel model = new BackLinksTableModel();
	private final JTable table = new JTable(model);

	protected LocalizedPanel createView() {
		final LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		table.setName("backlinksTable");
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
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

	protected void refreshData() {
		rows.clear();
		rows.addAll(getRecords());
		factors.clear();
		factors.addAll(getProject().getUseSearchEngineFactorList().getList());
		model.fireTableStructureChanged();
		table.getColumnModel().getColumn(0).setPreferredWidth(250);
		showPenaltyRisk();
	}

	public List<AnalyzeRecord> getRecords() {
		return getProject().getBackLinks().getList();
	}

	/** Shows the project's penalty risk in the status bar. */
	private void showPenaltyRisk() {
		PenaltyRiskStatusBarElementController element = ((Controller) getApplicationController()).getSubcontroller(PenaltyRiskStatusBarElementController.class);
		int risk = LinkRiskRule.getPenaltyRisk(rows);
		element.setPenaltyRisk(new SpyGlassStringKey("Penalty risk: {0}").getString(new Object[] {risk == LinkRisk.NOT_CALCULATED ? NOT_CALCULATED.getString() : risk + "%"}));
	}

	public void updateSelectedRows() {
		List<AnalyzeRecord> selected = new ArrayList<AnalyzeRecord>();
		for (int row : table.getSelectedRows()) {
			selected.add(rows.get(row));
		}
		update(selected, factors);
	}

	public void updateTableRows() {
		update(new ArrayList<AnalyzeRecord>(rows), factors);
	}

	/** Checks the project's ranking factors of all its backlinks again. */
	public void updateAllRows() {
		update(new ArrayList<AnalyzeRecord>(getRecords()), getProject().getUseSearchEngineFactorList().getList());
	}

	private void update(final List<AnalyzeRecord> records, final List<SearchEngineFactorType<?>> factorTypes) {
		run(manager -> new BackLinksOperation.Update(getProject(), records, factorTypes, getApplication().getConnectionSettings(), getApplication().getParameters(), manager));
	}

	/** Checks the project's domain factors for its own site, adding a point to its popularity history. */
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
	 * Shows the keywords of the backlinks' titles and anchors; Update there fetches the page info the
	 * backlinks miss and shows them again. OK selects the backlinks of the keywords chosen.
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
						int row = rows.indexOf(record);
						table.addRowSelectionInterval(row, row);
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

	/** Adds the backlinks of a CSV file the user picks, or of a webmaster-tools export. */
	public void importBackLinks(boolean webmasterTools) throws IOException {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(getWindowController().getWindowView()) == JFileChooser.APPROVE_OPTION) {
			importBackLinks(chooser.getSelectedFile(), webmasterTools);
		}
	}

	public void importBackLinks(File file, boolean webmasterTools) throws IOException {
		BackLinksImporter.importBackLinks(this, getProject(), file, webmasterTools);
		refreshData();
	}

	private class BackLinksTableModel extends AbstractTableModel {

		public int getRowCount() {
			return rows.size();
		}

		public int getColumnCount() {
			return COLUMNS.length + factors.size() + 1;
		}

		public String getColumnName(int column) {
			return column < COLUMNS.length ? COLUMNS[column].getString() : column < getColumnCount() - 1 ? factors.get(column - COLUMNS.length).getName() : LINK_RISK.getString();
		}

		public Object getValueAt(int row, int column) {
			AnalyzeRecord record = rows.get(row);
			if (column < COLUMNS.length) {
				return StringUtil.getStringOrEmpty(column == 0 ? record.getPage() : column == 1 ? record.getAnchorText() : record.getAnchorUrl());
			}
			if (record.isTrialRecord()) {
				return TRIAL.getString();
			}
			if (column == getColumnCount() - 1) {
				int risk = record.getLinkRisk().getRisk();
				return risk == LinkRisk.NOT_CALCULATED ? NOT_CALCULATED.getString() : risk + "%";
			}
			SearchEngineFactor<?> factor = (SearchEngineFactor<?>) record.getRankingFactorsMap().get(factors.get(column - COLUMNS.length));
			Object value = factor == null ? null : factor.getFactorValue();
			return value == null ? NOT_CHECKED.getString() : value instanceof PageInfo ? StringUtil.getStringOrEmpty(((PageInfo) value).getTitle()) : value.toString();
		}
	}

	/** The backlinks of the rows selected in the table. */
	public List<AnalyzeRecord> getSelectedRecords() {
		List<AnalyzeRecord> selected = new ArrayList<AnalyzeRecord>();
		for (int row : table.getSelectedRows()) {
			selected.add(rows.get(row));
		}
		return selected;
	}
}
