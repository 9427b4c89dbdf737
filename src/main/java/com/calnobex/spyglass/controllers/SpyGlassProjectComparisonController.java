/*
 * Panel that compares the current backlink project with its compare projects. It has a Compare
 * button, a status label, and a split pane with two workspace tables: one row per project and one
 * row per referring domain. refreshData rebuilds the columns and rows of both tables from the
 * project. compare clears the models and runs a comparison operation in a modal dialog. It then
 * posts each result to the Swing thread and shows the counts of missing projects and shared
 * domains.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.concurrent.controllers.SingleOperationDialogController;
import com.calnobex.commons.gui.ctable.viewsets.WorkspaceTableModel;
import com.calnobex.commons.gui.ctable.viewsets.WorkspacesDialogController;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspaces;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.CompareDomainInfo;
import com.calnobex.spyglass.data.CompareProject;
import com.calnobex.spyglass.data.ComparisonFactor;
import com.calnobex.spyglass.data.FactorModel;
import com.calnobex.spyglass.data.ICompareProject;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

public class SpyGlassProjectComparisonController extends PanelController {

	/**
	 * Label format used for a compare project whose isProjectExists is false.
	 */
	private static final SpyGlassStringKey NOT_FOUND = new SpyGlassStringKey("{0} (not found)");

	private final WorkspaceTableModel<ICompareProject> projects = new WorkspaceTableModel<ICompareProject>("compareTabWorkspace");
	private final WorkspaceTableModel<CompareDomainInfo> domains = new WorkspaceTableModel<CompareDomainInfo>("compareDomainsWorkspace");
	private final JLabel status = new JLabel();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		JButton compare = new LocalizedButton(new SpyGlassStringKey("Compare"), "compare");
		compare.addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				compare();
			}
		});
		status.setName("comparisonStatus");
		JPanel top = new JPanel(new BorderLayout(8, 0));
		top.add(compare, BorderLayout.WEST);
		top.add(status, BorderLayout.CENTER);
		panel.add(top, BorderLayout.NORTH);
		JTable projectsTable = table(projects, "compareProjects");
		projectsTable.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			private static final long serialVersionUID = 1L;

			public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
				super.getTableCellRendererComponent(table, value, selected, focus, row, column);
				// Selected cells keep the selection colour. Otherwise the first column shows the
				// row project's colour and all other columns show the table background.
				setBackground(selected ? table.getSelectionBackground() : column == 0 ? projects.getRows().get(row).getProjectColor() : table.getBackground());
				return this;
			}
		});
		// The projects table takes the top pane and the domains table the bottom pane. A resize
		// weight of 0.3 gives the top pane 30 percent of any extra height.
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, box(projectsTable, projects), box(table(domains, "compareDomains"), domains));
		split.setResizeWeight(0.3);
		panel.add(split, BorderLayout.CENTER);
		return panel;
	}

	private static JTable table(WorkspaceTableModel<?> model, String name) {
		JTable table = new JTable(model);
		table.setName(name);
		// With auto-resize off, wide factor columns scroll horizontally inside the scroll pane
		// instead of being squeezed.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setPreferredScrollableViewportSize(new Dimension(400, 100));
		return table;
	}

	private static JPanel box(JTable table, WorkspaceTableModel<?> model) {
		JPanel box = new JPanel(new BorderLayout());
		box.add(model.getChooser(), BorderLayout.NORTH);
		box.add(new JScrollPane(table), BorderLayout.CENTER);
		return box;
	}

	private SpyGlassProject getProject() {
		return (SpyGlassProject) getProvider(ProjectInfoProvider.class).getProject();
	}

	protected void refreshData() {
		SpyGlassProject project = getProject();
		// The project itself is the first row, followed by its compare projects in list order.
		List<ICompareProject> compared = new ArrayList<ICompareProject>();
		compared.add(project);
		compared.addAll(project.getCompareProjects().getList());
		// Columns are cleared first, so repeated refreshes do not add duplicate columns.
		projects.clearColumns();
		domains.clearColumns();
		projects.addFixedColumn(new SpyGlassStringKey("Project").getString(), false,
				compare -> compare.isProjectExists() ? compare.getProjectName() : NOT_FOUND.getString(new Object[] {compare.getProjectName()}));
		domains.addFixedColumn(new SpyGlassStringKey("Domain").getString(), false, CompareDomainInfo::getDomain);
		for (ICompareProject compare : compared) {
			// One column per project. A cell shows the domain's entry for that project, or 0 when
			// the domain has none.
			domains.addFixedColumn(compare.getProjectName(), false, info -> info.getProjects().getOrDefault(compare, 0));
		}
		for (ComparisonFactor factor : FactorModel.getComparisonFactorList()) {
			String name = new SpyGlassStringKey(factor.getName()).getString();
			// Each factor gets a column in both tables, keyed by the factor id. Each cell is
			// summarised by spread from that row's value map for the factor.
			projects.addColumn(factor.getId(), name, true, compare -> spread(factor, compare.getModel().getFactorValueMap(factor)));
			domains.addColumn(factor.getId(), name, true, info -> spread(factor, info.getModel().getFactorValueMap(factor)));
		}
		projects.setWorkspaces(project.getCompareTabWorkspaces());
		projects.setRows(compared);
		domains.setWorkspaces(project.getCompareDomainsWorkspaces());
		domains.setRows(project.getCompareDomainsInfo() == null ? Collections.<CompareDomainInfo>emptyList() : project.getCompareDomainsInfo());
	}

	/**
	 * Summarises a factor's values, each mapped to the records that have it. A null map yields
	 * null, and null keys are dropped before any counting.
	 */
	static Object spread(ComparisonFactor factor, Map<Object, List<AnalyzeRecord>> values) {
		if (values == null) {
			return null;
		}
		List<Map.Entry<Object, List<AnalyzeRecord>>> found = values.entrySet().stream().filter(entry -> entry.getKey() != null).collect(Collectors.toList());
		if (factor.equals(ComparisonFactor.TOTAL_LINK_VALUE)) {
			// Total link value sums each key times its record count. Keys 2 with 3 records and 5
			// with 1 record give 2*3+5*1 = 11.0. Keys must be Numbers.
			return found.stream().mapToDouble(entry -> ((Number) entry.getKey()).doubleValue() * entry.getValue().size()).sum();
		}
		if (factor.getId().startsWith("TOTAL_")) {
			// Other TOTAL_ factors count distinct non-null values, not records.
			return found.size();
		}
		// Otherwise the values are listed by record count, highest first. {a=[r1,r2], b=[r3]}
		// gives a (2), b (1).
		return found.stream().sorted((left, right) -> right.getValue().size() - left.getValue().size())
				.map(entry -> entry.getKey() + " (" + entry.getValue().size() + ")").collect(Collectors.joining(", "));
	}

	public void compare() {
		final SpyGlassProject project = getProject();
		// Two counters that the operation's callbacks increment: projects not found, then domains
		// linking to more than one project. An array lets the anonymous class change them.
		final int[] counts = new int[2];
		// Models are cleared before the run so that results from an earlier comparison do not mix
		// in.
		project.getModel().clearModel();
		for (CompareProject compare : project.getCompareProjects()) {
			compare.getModel().clearModel();
		}
		CompareProjectsOperation operation = new CompareProjectsOperation((ApplicationControllerImpl<?>) getApplicationController(), project) {
			public void applyResult(CompareProjectsOperation.ApplyResultTask task) {
				// Each result is posted to the Swing event thread before it is applied to the
				// project.
				SwingUtilities.invokeLater(() -> task.applyResult(project));
			}

			public void incrementNotFoundedProjects() {
				counts[0]++;
			}

			public void incrementGeneralDomainBackLinks() {
				counts[1]++;
			}
		};
		createDialog(SingleOperationDialogController.class).show(operation);
		// Set after show returns, from the counters that the callbacks filled.
		status.setText(new SpyGlassStringKey("Projects not found: {0}. Domains linking to more than one project: {1}.").getString(new Object[] {counts[0], counts[1]}));
		invalidateData();
	}

	public void manageCompareProjects() {
		// The compare project list is edited first and then compared at once. After that, the tab
		// holding this panel is selected.
		createDialog(CompareProjectsDialogController.class).show();
		compare();
		((JTabbedPane) SwingUtilities.getAncestorOfClass(JTabbedPane.class, getView())).setSelectedComponent(getView());
	}

	public void manageWorkspaces(Workspaces workspaces) {
		// The projects model is chosen when the workspaces are the project's compare tab
		// workspaces. Any other workspaces get the domains model.
		WorkspaceTableModel<?> model = workspaces == getProject().getCompareTabWorkspaces() ? projects : domains;
		createDialog(WorkspacesDialogController.class).show(workspaces, model.getColumnNames());
		invalidateData();
	}
}
