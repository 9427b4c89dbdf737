/*
 * Builds the application menu bar and wires every menu item to its own listener, each constructed
 * with this controller. The listeners in this package reach the projects tab and the current
 * back-links panel only through the static accessors at the end of the class. After the base
 * initialization, initController removes the miscellaneous settings item from its menu. The Edit
 * menu is shown only when the license type has the extra test switched on.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.controllers.ApplicationMenuBarController;
import com.calnobex.commons.application.views.ApplicationMenuBarView;
import com.calnobex.spyglass.util.SpyGlassStringKey;
import com.calnobex.spyglass.views.SpyGlassMenuBarView;

import javax.swing.JMenuItem;

public class SpyGlassMenuBarController extends ApplicationMenuBarController {

	protected ApplicationMenuBarView createApplicationMenuBarView() {
		// The flag is read once, before the view is built, and only that value decides the
		// increment at the end.
		boolean flag = BackLinksPanelController.flowFlag;
		
		SpyGlassMenuBarView result = new SpyGlassMenuBarView(this);

		// The cast assumes the application controller is an ApplicationControllerImpl; if it is
		// another type, this line throws ClassCastException.
		if (!((ApplicationControllerImpl) getApplicationController()).getLicenseType().isExtraTestOn()) {
			result.getEditMenu().setVisible(false);
		}
		// Each listener receives this controller, so it can call the package-level accessors below
		// at the moment it fires rather than when it is built.
		result.getCustomerInfoMenuItem().addActionListener(new CustomerInfoMenuItemListener(this));
		result.getManageCompareProjectsMenuItem().addActionListener(new ManageCompareProjectsMenuItemListener(this));
		result.getSearchEnginesAPIKeysMenuItem().addActionListener(new SearchEnginesAPIKeysMenuItemListener(this));
		result.getAnalyzeSelectedMenuItem().addActionListener(new AnalyzeSelectedMenuItemListener(this));
		result.getAnalyzeAllInProjectMenuItem().addActionListener(new AnalyzeAllInProjectMenuItemListener(this));
		result.getAnalyzeAllInWorkspaceMenuItem().addActionListener(new AnalyzeAllInWorkspaceMenuItemListener(this));
		result.getUpdateSelectedRowsMenuItem().addActionListener(new UpdateSelectedRowsMenuItemListener(this));
		result.getUpdateTableRowsMenuItem().addActionListener(new UpdateTableRowsMenuItemListener(this));
		result.getUpdateProjectRowsMenuItem().addActionListener(new UpdateProjectRowsMenuItemListener(this));
		result.getUpdateProjectMenuItem().addActionListener(new UpdateProjectMenuItemListener(this));
		result.getExportBackLinksMenuItem().addActionListener(new ExportBackLinksMenuItemListener(this));
		result.getManageWorkspacesMenuItem().addActionListener(new ManageWorkspacesMenuItemListener(this));
		result.getCompareDomainsWorkspaceMenuItem().addActionListener(new CompareDomainsWorkspaceMenuItemListener(this));
		result.getCompareTabWorkspaceMenuItem().addActionListener(new CompareTabWorkspaceMenuItemListener(this));
		result.getManageTagsMenuItem().addActionListener(new ManageTagsMenuItemListener(this));
		result.getManageEventsMenuItem().addActionListener(new ManageEventsMenuItemListener(this));
		result.getMiscellaneousSettingsMenuItem().addActionListener(new MiscellaneousSettingsMenuItemListener(this));
		result.getSearchEngineFactorsMenuItem().addActionListener(new SearchEngineFactorsMenuItemListener(this));
		result.getDomainRankingFactorsMenuItem().addActionListener(new DomainRankingFactorsMenuItemListener(this));
		result.getPopularitySettingsMenuItem().addActionListener(new PopularitySettingsMenuItemListener(this));
		result.getUseSearchEngineMenuItem().addActionListener(new UseSearchEngineMenuItemListener(this));
		result.getEditStopWordsMenuItem().addActionListener(new EditStopWordsMenuItemListener(this));
		result.getCompanyInfoMenuItem().addActionListener(new CompanyInfoMenuItemListener(this));
		result.getPublishingProfilesMenuItem().addActionListener(new PublishingProfilesMenuItemListener(this));
		result.getReportTemplatesMenuItem().addActionListener(new ReportTemplatesMenuItemListener(this));
		result.getExportTemplatesMenuItem().addActionListener(new ExportTemplatesMenuItemListener(this));
		result.getGoogleAnalyticsSettingsMenuItem().addActionListener(new GoogleAnalyticsSettingsMenuItemListener(this));
		result.getNewBunchProjectsMenuItem().addActionListener(new NewBunchProjectsMenuItemListener(this));
		result.getNewProjectAnalyseBasklinsMenuItem().addActionListener(new NewProjectAnalyseBackLinksMenuItemListener(this));
		result.getNewProjectImportBacklinksMenuItem().addActionListener(new NewProjectImportBacklinksMenuItemListener(this));
		result.getImportCSVMenuItem().addActionListener(new ImportCSVMenuItemListener(this));
		result.getImportGWTMenuItem().addActionListener(new ImportGWTMenuItemListener(this));
		
		// Each call to this method raises SpyGlassStringKey.flowFlag by one when
		// BackLinksPanelController.flowFlag was true at the start of the call.
		if (flag) {
			SpyGlassStringKey.flowFlag++;
		}
		
		return result;
	}

	/**
	 * The lookup needs the view that getView() returns, so super.initController() must run first.
	 */
	protected void initController() throws Exception {
		super.initController();
		JMenuItem misc = getView().getSettingsMenuItem("miscellaneousSettings");
		// The item is taken out of whatever container holds it, so it no longer appears in the
		// settings menu.
		misc.getParent().remove(misc);
	}
	
	private BackLinksPanelController getBackLinksPanelController() {
		// Walks from the projects tab to the current project panel, then to its project tab
		// controller, and asks that for its BackLinksPanelController sub-controller. The result
		// therefore changes whenever the current project changes.
		return (BackLinksPanelController) getProjectsTab().getCurrentProjectPanelController().getProjectTabController().getSubController(BackLinksPanelController.class);
	}
	
	private SpyGlassProjectsTabController getProjectsTab() {
		// The cast assumes the application controller is a SpyGlassApplicationController.
		return ((SpyGlassApplicationController) getApplicationController()).getProjectsTab();
	}

	// Accessors used by the menu item listeners
	static BackLinksPanelController accessBackLinksPanelController(SpyGlassMenuBarController controller) {
		return controller.getBackLinksPanelController();
	}

	/**
	 * Package-level access lets listener classes in this package call the private
	 * getProjectsTab().
	 */
	static SpyGlassProjectsTabController accessProjectsTab(SpyGlassMenuBarController controller) {
		return controller.getProjectsTab();
	}

}
