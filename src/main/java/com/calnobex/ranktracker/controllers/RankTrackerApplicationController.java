/*
 * Application controller for the rank tracker. It names the concrete projects tab, menu bar, about
 * panel, project record class, report template wizard, commands parser and exporter used by the
 * shared report application framework, plus the rtp project file filter. Construction makes sure
 * at least one report template exists, generating a keyword ranking and visibility template when
 * the list is empty. It also answers competitor limit checks from the license type.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.application.modules.report.controllers.ReportApplicationControllerImpl;
import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.application.util.ProjectFileFilter;
import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.ranktracker.commands.RankTrackerCommandsParser;
import com.calnobex.ranktracker.controllers.template.RankTrackerAddReportTemplateWizardDialogController;
import com.calnobex.ranktracker.data.KeywordRankingAndVisibilityReportTemplateGeneratorSettings;
import com.calnobex.ranktracker.data.RankTrackerExporter;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.RankTrackerReportTemplateGenerator;

public class RankTrackerApplicationController extends ReportApplicationControllerImpl<RankTrackerProjectsTabController> {

	private final ProjectFileFilter projectFileFilter = new ProjectFileFilter("rtp", "Rank tracker projects (*.rtp)");

	public RankTrackerApplicationController() {
		// A template list that already has entries is left untouched.
		if (getReportTemplatesList().size() == 0) {
			ReportTemplate template = new ReportTemplate(getReportTemplatesList());
			try {
				KeywordRankingAndVisibilityReportTemplateGeneratorSettings settings = new KeywordRankingAndVisibilityReportTemplateGeneratorSettings(true);
				template.setName(settings.getName().getString());
				template.setTemplateText(new RankTrackerReportTemplateGenerator(settings).generate());
			} catch (TagException e) {
				throw new IllegalStateException(e);
			}
			// Added only after its name and text were generated successfully.
			getReportTemplatesList().add(template);
		}
	}

	public String getApplicationName() {
		return "Rank tracker";
	}

	protected Class<RankTrackerProjectsTabController> getProjectsTabClass() {
		return RankTrackerProjectsTabController.class;
	}

	public Class<? extends Project> getProjectRecordBeanClass() {
		return RankTrackerProject.class;
	}

	public ProjectFileFilter getProjectFileFilter() {
		return projectFileFilter;
	}

	protected Class<RankTrackerMenuBarController> getMenuBarControllerClass() {
		return RankTrackerMenuBarController.class;
	}

	public Class<? extends PanelController> getAboutPanelControllerClass() {
		return RankTrackerAboutPanelController.class;
	}

	public boolean isCompetitorsLimitReached(int competitors) {
		// The limit is reached when the count equals it: with a limit of 5, a project with 4
		// competitors may add one more and a project with 5 may not.
		return competitors >= LicenseType.getLicenseType().getCompetitorsLimit();
	}

	public Class<RankTrackerAddReportTemplateWizardDialogController> getAddReportTemplateWizardClass() {
		return RankTrackerAddReportTemplateWizardDialogController.class;
	}

	public RankTrackerCommandsParser createCommandsParser() {
		return new RankTrackerCommandsParser();
	}

	public RankTrackerExporter createExporter(Object project) {
		// No keyword selection is passed for this exporter.
		return new RankTrackerExporter((RankTrackerProject) project, null);
	}
}
