package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.controllers.ApplicationMenuBarController;
import com.calnobex.commons.application.views.ApplicationMenuBarView;
import com.calnobex.spyglass.util.SpyGlassStringKey;
import com.calnobex.spyglass.views.SpyGlassMenuBarView;

import javax.swing.JMenuItem;

public class SpyGlassMenuBarController extends ApplicationMenuBarController {

	protected ApplicationMenuBarView createApplicationMenuBarView() {
		boolean flag = BackLinksPanelController.i;
		
		SpyGlassMenuBarView result = new SpyGlassMenuBarView(this);

		if (!((ApplicationControllerImpl) getApplicationController()).getLicenseType().isExtraTestOn()) {
			result.getEditMenu().setVisible(false);
		}
		result.getCustomerInfoMenuItem().addActionListener(new ListenerClass1(this));
		result.getManageCompareProjectsMenuItem().addActionListener(new ListenerClass2(this));
		result.getSearchEnginesAPIKeysMenuItem().addActionListener(new ListenerClass3(this));
		result.getAnalyzeSelectedMenuItem().addActionListener(new ListenerClass4(this));
		result.getAnalyzeAllInProjectMenuItem().addActionListener(new ListenerClass5(this));
		result.getAnalyzeAllInWorkspaceMenuItem().addActionListener(new ListenerClass6(this));
		result.getUpdateSelectedRowsMenuItem().addActionListener(new ListenerClass7(this));
		result.getUpdateTableRowsMenuItem().addActionListener(new ListenerClass8(this));
		result.getUpdateProjectRowsMenuItem().addActionListener(new ListenerClass9(this));
		result.getUpdateProjectMenuItem().addActionListener(new ListenerClass10(this));
		result.getExportBackLinksMenuItem().addActionListener(new ListenerClass11(this));
		result.getManageWorkspacesMenuItem().addActionListener(new ListenerClass12(this));
		result.getCompareDomainsWorkspaceMenuItem().addActionListener(new ListenerClass13(this));
		result.getCompareTabWorkspaceMenuItem().addActionListener(new ListenerClass14(this));
		result.getManageTagsMenuItem().addActionListener(new ListenerClass15(this));
		result.getManageEventsMenuItem().addActionListener(new ListenerClass16(this));
		result.getMiscellaneousSettingsMenuItem().addActionListener(new ListenerClass17(this));
		result.getSearchEngineFactorsMenuItem().addActionListener(new ListenerClass18(this));
		result.getDomainRankingFactorsMenuItem().addActionListener(new ListenerClass19(this));
		result.getPopularitySettingsMenuItem().addActionListener(new ListenerClass20(this));
		result.getUseSearchEngineMenuItem().addActionListener(new ListenerClass21(this));
		result.getEditStopWordsMenuItem().addActionListener(new ListenerClass22(this));
		result.getCompanyInfoMenuItem().addActionListener(new ListenerClass23(this));
		result.getPublishingProfilesMenuItem().addActionListener(new ListenerClass24(this));
		result.getReportTemplatesMenuItem().addActionListener(new ListenerClass25(this));
		result.getExportTemplatesMenuItem().addActionListener(new ListenerClass26(this));
		result.getGoogleAnalyticsSettingsMenuItem().addActionListener(new ListenerClass27(this));
		result.getNewBunchProjectsMenuItem().addActionListener(new ListenerClass28(this));
		result.getNewProjectAnalyseBasklinsMenuItem().addActionListener(new ListenerClass29(this));
		result.getNewProjectImportBacklinksMenuItem().addActionListener(new ListenerClass30(this));
		result.getImportCSVMenuItem().addActionListener(new ListenerClass31(this));
		result.getImportGWTMenuItem().addActionListener(new ListenerClass32(this));
		
		if (flag) {
			int counter = SpyGlassStringKey.flowFlag;
			counter++;
			SpyGlassStringKey.flowFlag = counter;
		}
		
		return result;
	}

	protected void initController() throws Exception {
		super.initController();
		JMenuItem misc = getView().getSettingsMenuItem("miscellaneousSettings");
		misc.getParent().remove(misc);
	}
	
	private BackLinksPanelController getBackLinksPanelController() {
		return (BackLinksPanelController) ((SpyGlassProjectPanelController) getProjectsTab().getCurrentProjectPanelController()).getProjectTabController().getSubController(BackLinksPanelController.class);
	}
	
	private SpyGlassProjectsTabController getProjectsTab() {
		return ((SpyGlassApplicationController) getApplicationController()).getProjectsTab();
	}

	// Accessors used by the menu item listeners
	static BackLinksPanelController accessBackLinksPanelController(SpyGlassMenuBarController controller) {
		return controller.getBackLinksPanelController();
	}

	static SpyGlassProjectsTabController accessProjectsTab(SpyGlassMenuBarController controller) {
		return controller.getProjectsTab();
	}

}
