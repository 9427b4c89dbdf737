package com.calnobex.spyglass.controllers.newproject;

/**
 * New project whose backlinks come from analysing the search engines: the site, a keyword and the engines to ask, with the expert-mode box.
 * Collecting the backlinks from the engines is not part of the program yet, so the project starts without backlinks.
 */
public class SpyGlassAddProjectAnalyzeBacklinkWizardDialogController extends SpyGlassAddProjectWizardDialogController {

	public SpyGlassAddProjectAnalyzeBacklinkWizardDialogController() {
		super("analyzeBacklinksWizard");
	}
}
