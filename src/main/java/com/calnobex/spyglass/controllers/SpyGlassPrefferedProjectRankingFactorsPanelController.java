/*
 * Ranking-factor panel for a single project that decides whether a factor may be turned on or off.
 * Turning on the visits factor needs a Google Analytics login; if there is none, the user must
 * confirm and finish the profile wizard. Turning a factor off is refused while a workspace still
 * has columns for it, unless the user agrees to remove those columns. workspacesList is loaded in
 * refreshData and read in testSelection, so a refresh must come before any test.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.googleanalytics.controllers.SelectGoogleAnalyticsProfileWizardDialogController;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.CompositPopularityMapField;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspace;
import com.calnobex.commons.gui.ctable.viewsets.data.WorkspacesList;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.searchengines.data.IGoogleAnalyticsSettings;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.util.Collection;

import javax.swing.JOptionPane;

public class SpyGlassPrefferedProjectRankingFactorsPanelController extends
		SpyGlassPrefferedRankingFactorsPanelController {
	
	/**
	 * Each message constant below takes one slot of this array, in order.
	 */
	private static final String[] messages = {"", "", "", ""};
	private static final String tagMessage = messages[0];	
	private static final String googleAnalyticsFactorMessage = messages[1];
	private static final String variousTitleMessage = messages[2];
	private static final String showWorkspacesMessage = messages[3];
	/**
	 * Workspaces of the current project, reloaded on every refreshData.
	 */
	private WorkspacesList workspacesList;

	@Override
	protected boolean testSelection(SearchEngineFactorType<?> factorType, boolean selected, boolean confirm) {
		if (selected) {
			// Only the visits factor needs a check when turned on, and only when the project's
			// Google Analytics settings have no login.
			if (factorType.equals(SearchEngineFactorsList.VISITS_FACTOR_TYPE) && ((IGoogleAnalyticsSettings) ((SpyGlassProject) getProvider(ProjectInfoProvider.class).getProject()).getGoogleAnalyticsSettings()).getLogin() == null) {
				
				if (confirm) {
					int result = JOptionPane.showConfirmDialog(getWindowController().getWindowView(), 
													           new SpyGlassStringKey(googleAnalyticsFactorMessage).getString(), 
													           new SpyGlassStringKey(variousTitleMessage).getString(),
													           JOptionPane.YES_NO_OPTION,
													           JOptionPane.ERROR_MESSAGE);
					
					if (result != JOptionPane.YES_OPTION) {
						return false;
					}
					
					// Returning true after OK relies on the wizard alone; the login is not checked
					// again here.
					SelectGoogleAnalyticsProfileWizardDialogController analyticsDialogController = createDialog(SelectGoogleAnalyticsProfileWizardDialogController.class);
					
					if (analyticsDialogController.show() != JOptionPane.OK_OPTION) {
						return false;
					}
					
				} else {
					return false;
				}
			}
		
			return true;
		}
		
		// Deselecting starts from a field that reads this factor's entry in the record's ranking
		// factors map.
		CompositPopularityMapField field = new CompositPopularityMapField((Field) AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, (SearchEngineFactorType) factorType);
		Field[] fields;
		
		// Some factors also feed other columns. The domain IP factor adds COUNTRY, while PR and
		// total links add LINK_VALUE. Extra page info uses the three scan result fields instead of
		// the map field. Whenever BackLinksPanelController.flowFlag is true, each case drops back
		// to the map field alone.
		if (factorType == SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE) {
			fields = new Field[] {field, AnalyzeRecord.COUNTRY};
			if (BackLinksPanelController.flowFlag)
			fields = new Field[] { field };
		} else 
			if (factorType == SearchEngineFactorsList.PAGE_GOOGLE_PR || factorType == SearchEngineFactorsList.TOTAL_LINKS_FACTOR_TYPE) {			
			fields = new Field[] {field, AnalyzeRecord.LINK_VALUE};
			if (BackLinksPanelController.flowFlag)
			fields = new Field[] { field };
		} else if (factorType == SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE) {			
			fields = new Field[] { AnalyzeRecord.SCAN_RESULT_LINKS_BACK_DESCRIPTION,
								   AnalyzeRecord.SCAN_RESULT_LINK_INFO_ANCHOR_TEXT_OR_BANNER,
					               AnalyzeRecord.SCAN_RESULT_LINK_INFO_ANCHOR_URL };
			if (BackLinksPanelController.flowFlag)
			fields = new Field[] { field };
		} else {
			fields = new Field[] { field };
		}
		
		// Collects the workspaces that the list reports for any of these fields.
		Collection<Workspace> collExt = workspacesList.getWorkspaceUseFields(fields);
		
		// The dialog names the factor and only the first of the workspaces found, even when there
		// are several.
		if (!collExt.isEmpty() && confirm) {
			int option = JOptionPane.showConfirmDialog(	getWindowController().getWindowView(), 
											            new SpyGlassStringKey(showWorkspacesMessage).getString(new Object[] {factorType.getName(), collExt.iterator().next().getDescription()}),
											            new SpyGlassStringKey(tagMessage).getString(),
											            JOptionPane.YES_NO_OPTION,
											            JOptionPane.ERROR_MESSAGE);
			// OK_OPTION and YES_OPTION share the same value in JOptionPane, so this accepts a
			// "Yes" answer to the YES_NO dialog.
			if (option == JOptionPane.OK_OPTION) {
				workspacesList.removeColumns(fields);
				return true;
			}
		}
		
		// Reached when there was no dialog or it was declined. For example, with one workspace
		// found and confirm false, collExt is not empty, so the result is false.
		return collExt.isEmpty();
	}
	
	@Override
	protected void refreshData() throws Exception {
		// Loaded before the base refresh runs, so the list belongs to the project the provider
		// currently returns.
		workspacesList = ((SpyGlassProject)getProvider(ProjectInfoProvider.class).getProject()).getWorkspaces().getWorkspacesList();
		
		super.refreshData();
	}
}
