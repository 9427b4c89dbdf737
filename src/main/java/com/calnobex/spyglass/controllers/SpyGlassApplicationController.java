/*
 * Top-level controller for the backlink application. It supplies the classes the base report
 * application builds from: projects tab, content, menu bar, status bar, about panel and scheduled
 * tasks. It also creates report generators. The constructor seeds a default report template when
 * there are none, then swaps the stop words and default ranking factors for their stored settings.
 * start adds the handler for the default ranking factors menu item after the base start has run.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ApplicationMenuBarController;
import com.calnobex.commons.application.controllers.ApplicationStatusBarController;
import com.calnobex.commons.application.modules.report.controllers.ReportApplicationControllerImpl;
import com.calnobex.commons.application.modules.report.controllers.ReportTemplatesDialogController;
import com.calnobex.commons.application.modules.report.data.providers.ReportGeneratorInfoProvider;
import com.calnobex.commons.application.modules.report.util.ReportGenerator;
import com.calnobex.commons.application.util.ProjectFileFilter;
import com.calnobex.commons.application.views.ApplicationToolBarView;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.mvc.controllers.PresentationController;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.report.SpyGlassReportData;
import com.calnobex.spyglass.report.templates.DefaultReportTemplates;
import com.calnobex.spyglass.report.templates.SpyGlassAddReportTemplateWizardDialogController;
import com.calnobex.spyglass.util.SpyGlassApplicationParameters;
import com.calnobex.spyglass.views.SpyGlassMenuBarView;
import com.calnobex.spyglass.views.SpyGlassToolBarView;

import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpyGlassApplicationController extends ReportApplicationControllerImpl<SpyGlassProjectsTabController> implements ReportGeneratorInfoProvider {

	/**
	 * Filter for project files with the sgp extension, returned by getProjectFileFilter.
	 */
	private final ProjectFileFilter projectFileFilter = new ProjectFileFilter("sgp", "Backlink projects (*.sgp)");

	public SpyGlassApplicationController() {
		try {
			// Only an empty template list gets the default, so existing templates are left as they
			// are.
			if (getReportTemplatesList().size() == 0) {
				getReportTemplatesList().add(DefaultReportTemplates.createDefaultTemplate(getReportApplicationData()));
			}
		} catch (TagException e) {
			// A default template that fails to build stops construction with an unchecked
			// exception.
			throw new IllegalStateException(e);
		}
		keepStopWords();
	}

	public String getApplicationName() {
		return "Backlink analyser";
	}

	protected Class<SpyGlassProjectsTabController> getProjectsTabClass() {
		return SpyGlassProjectsTabController.class;
	}

	protected Class<? extends PresentationController> getContentControllerClass() {
		return SpyGlassLayeredPanelController.class;
	}

	public Class<SpyGlassProject> getProjectRecordBeanClass() {
		return SpyGlassProject.class;
	}

	public ProjectFileFilter getProjectFileFilter() {
		return projectFileFilter;
	}

	public SpyGlassApplicationParameters getParameters() {
		return SpyGlassApplicationParameters.getInstance();
	}

	public Class<? extends PanelController> getAboutPanelControllerClass() {
		return SpyGlassLicensePanelController.class;
	}

	protected Class<? extends ApplicationMenuBarController> getMenuBarControllerClass() {
		return SpyGlassMenuBarController.class;
	}

	public void start() {
		// The listener is attached after super.start, and the cast requires the window's menu bar
		// to be a SpyGlassMenuBarView.
		super.start();
		((SpyGlassMenuBarView) getWindowView().getJMenuBar()).getDefaultRankingFactorsMenuItem().addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				createDialog(SpyGlassRankingFactorsDialogController.class).show(SpyGlassGlobalPrefferedRankingFactorsPanelController.class,
						getParameters().getAnalyzeBacklinksSettings().getUseSearchEngineFactorList());
				// Settings are saved once show returns, so edits to the global factor list are
				// persisted.
				saveSettings();
			}
		});
	}

	protected ApplicationToolBarView createToolBarView() {
		return new SpyGlassToolBarView(this);
	}

	protected Class<? extends ApplicationStatusBarController> getStatusBarControllerClass() {
		return SpyGlassStatusBarController.class;
	}

	public ReportGenerator getReportGenerator(SpyGlassProject project) {
		return new ReportGenerator(new SpyGlassReportData(project, project.getReportProjectData().getCustomerInformation(), getCompanyInformation(), getParameters()));
	}

	public void showReportTemplates() {
		createDialog(ReportTemplatesDialogController.class).show();
	}

	public Class<SpyGlassScheduledTasksListPanelController> getScheduledTasksListPanelControllerClass() {
		return SpyGlassScheduledTasksListPanelController.class;
	}

	public Class<SpyGlassAddReportTemplateWizardDialogController> getAddReportTemplateWizardClass() {
		return SpyGlassAddReportTemplateWizardDialogController.class;
	}

	public ReportGenerator getPreviewReportGenerator() {
		// With no current tab, the preview uses report data built from the application alone.
		// Otherwise it uses the current tab's project.
		return getProjectsTab().getCurrentTab() == null ? new ReportGenerator(SpyGlassReportData.getReportData(this))
				: getReportGenerator((SpyGlassProject) getProjectsTab().getCurrentTab().getProject());
	}

	private void keepStopWords() {
		// Both lists are replaced in place by their stored values, under keys made of the
		// application name plus the given suffix.
		keep("/stopWords", getParameters().getStopWords());
		keep("/defaultRankingFactors", getParameters().getAnalyzeBacklinksSettings().getUseSearchEngineFactorList().getList());
	}

	private <T> void keep(String name, List<T> values) {
		// With nothing stored, the default is a copy of the current values, so the list keeps its
		// contents. Example: stored [a, b] over current [c] leaves the live list as [a, b].
		List<T> kept = getSettings().get(getApplicationName() + name, new ArrayList<T>(values));
		values.clear();
		values.addAll(kept);
		// The live list itself is stored, so later edits to it are what get saved. The cast
		// requires the list to be Serializable.
		getSettings().put(getApplicationName() + name, (Serializable) values);
	}
}
