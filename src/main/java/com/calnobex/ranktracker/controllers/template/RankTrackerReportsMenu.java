/*
 * Builds the localized Reports menu from items that each pair a label and name with a Job and an
 * ofProject flag. A shared listener created in item looks up the current project tab when clicked.
 * Project items run only when a tab is open and receive a RankTrackerReportController created from
 * that tab. General items receive the menu bar controller when no tab is open, and the tab's
 * report controller otherwise.
 */
package com.calnobex.ranktracker.controllers.template;

import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController;
import com.calnobex.commons.application.modules.report.controllers.PublishReportDialogController;
import com.calnobex.commons.application.modules.report.controllers.PublishingProfilesDialogController;
import com.calnobex.commons.application.modules.report.controllers.ReportTemplatesDialogController;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.gui.locale.LocalizedMenu;
import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.ranktracker.controllers.ExportKeywordsWizardDialogController;
import com.calnobex.ranktracker.controllers.RankTrackerApplicationController;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

public class RankTrackerReportsMenu extends LocalizedMenu {
	private static final long serialVersionUID = 1L;

	/**
	 * Job lets menu actions throw checked exceptions, such as TagException from report generation,
	 * which then propagate out of the listener's actionPerformedProofed.
	 */
	private interface Job {
		void run(Controller owner) throws Exception;
	}

	/**
	 * Used to reach the application controller, and as the owner for general jobs when no project
	 * tab is open.
	 */
	private final Controller menuBar;

	public RankTrackerReportsMenu(Controller menuBar) {
		super(new RankTrackerStringKey("Reports"), "reports");
		this.menuBar = menuBar;
		item("Report templates...", "reportTemplates", false, owner -> owner.createDialog(ReportTemplatesDialogController.class).show());
		item("Add report template...", "addReportTemplate", false, owner -> owner.createDialog(RankTrackerAddReportTemplateWizardDialogController.class).show());
		item("Publishing profiles...", "publishingProfiles", false, owner -> owner.createDialog(PublishingProfilesDialogController.class).show());
		// Company information is application-wide, read from the application controller rather
		// than from the owner.
		item("Company information...", "companyInformation", false,
				owner -> FieldsDialogController.showPersonInformation(owner, getApplication().getCompanyInformation(), true));
		addSeparator();
		// The cast holds because project items only run when a tab exists, and then owner is the
		// tab's report controller.
		item("Customer information...", "customerInformation", true,
				owner -> FieldsDialogController.showPersonInformation(owner, ((RankTrackerReportController) owner).getCustomerInformation(), false));
		item("Publish report...", "publishReport", true, owner -> {
			RankTrackerReportController report = (RankTrackerReportController) owner;
			// The dialog is created first, then generateReport runs as a show argument, so a
			// TagException leaves the created dialog unshown.
			owner.createDialog(PublishReportDialogController.class).show(report.getReportName(), report.generateReport());
		});
		item("Export keywords...", "exportKeywords", true, owner -> owner.createDialog(ExportKeywordsWizardDialogController.class).show());
	}

	private RankTrackerApplicationController getApplication() {
		return (RankTrackerApplicationController) menuBar.getApplicationController();
	}

	private void item(String text, String name, final boolean ofProject, final Job job) {
		JMenuItem item = new LocalizedMenuItem(new RankTrackerStringKey(text), name);
		item.addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) throws Exception {
				// The tab is looked up on each click, not when the menu is built, so an item acts
				// on whichever project tab is current.
				ProjectPanelController tab = getApplication().getProjectsTab().getCurrentTab();
				// With no tab, a project item does nothing and a general item runs with menuBar.
				// With a tab, either kind gets a fresh report controller from tab.createDialog.
				if (tab != null || !ofProject) {
					job.run(tab == null ? menuBar : tab.createDialog(RankTrackerReportController.class));
				}
			}
		});
		add(item);
	}
}
