package com.calnobex.spyglass.controllers.newproject;

import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.validation.ValidationException;
import com.calnobex.spyglass.controllers.SpyGlassAddProjectsBunchWizardDialogController;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.BorderLayout;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SpyGlassDomainsWizardPanelController extends WizardPanelController {

	private final JTextArea domainsArea = new JTextArea(12, 40);

	protected LocalizedPanel createView() {
		LocalizedPanel view = new LocalizedPanel(new BorderLayout(0, 5));
		domainsArea.setName("domains");
		view.add(new LocalizedLabel(new SpyGlassStringKey("Site URLs, one a line")), BorderLayout.NORTH);
		view.add(new JScrollPane(domainsArea), BorderLayout.CENTER);
		return view;
	}

	protected void validate() throws ValidationException {
		List<String> lines = getLines();
		// getLines drops blank lines, so an area holding only whitespace counts as empty.
		if (lines.isEmpty()) {
			throw new LocalizedValidationException(new SpyGlassStringKey("Enter the site URLs"), domainsArea);
		}
		// Stops at the first bad line; the error message points at the whole text area, not at
		// that line.
		for (String line : lines) {
			try {
				SpyGlassDomainWizardPanelController.toDomain(line);
			} catch (MalformedURLException e) {
				throw new LocalizedValidationException(new SpyGlassStringKey("The site URL is not valid"), domainsArea);
			}
		}
	}

	protected void collectData() {
		List<SpyGlassProject> projects = new ArrayList<SpyGlassProject>();
		// Identical lines are not merged, so two equal URLs yield two projects.
		for (String line : getLines()) {
			try {
				UnicodeURL domain = SpyGlassDomainWizardPanelController.toDomain(line);
				SpyGlassProject project = new SpyGlassProject();
				project.setDomain(domain);
				// As on the single-site page, the domain is also stored as the report's customer
				// website.
				project.getReportProjectData().getCustomerInformation().setWebsite(domain);
				projects.add(project);
			} catch (MalformedURLException e) {
				// Once validate has passed on the same text, this cannot fail; if it does, it is
				// reported as a state error.
				throw new IllegalStateException(e);
			}
		}
		// Replaces the bunch wizard's project list with the newly built one.
		getProvider(SpyGlassAddProjectsBunchWizardDialogController.class).setSpyGlassProjects(projects);
	}

	private List<String> getLines() {
		List<String> lines = new ArrayList<String>();
		// Splits on "\n" only; any "\r" left at a line end is removed by trim. Lines are stored
		// trimmed, so "  a.com  " becomes "a.com".
		for (String line : domainsArea.getText().split("\n")) {
			if (!line.trim().isEmpty()) {
				lines.add(line.trim());
			}
		}
		return lines;
	}

	public Class<? extends WizardPanelController> getNextController() {
		return SpyGlassSelectSearchEnginesWizardPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new SpyGlassStringKey("Sites"));
	}
}
