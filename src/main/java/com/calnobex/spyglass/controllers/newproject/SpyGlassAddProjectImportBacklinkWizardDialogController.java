package com.calnobex.spyglass.controllers.newproject;

/**
 * New project whose backlinks are imported: the site, a keyword and the engines.
 * No backlink importer is part of the program yet, so the project starts without backlinks.
 */
public class SpyGlassAddProjectImportBacklinkWizardDialogController extends SpyGlassAddProjectWizardDialogController {

	public SpyGlassAddProjectImportBacklinkWizardDialogController() {
		super("importBacklinksWizard");
	}
}
