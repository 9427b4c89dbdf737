package com.calnobex.spyglass.controllers.newproject;

import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.validation.ValidationException;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.MalformedURLException;

import javax.swing.JTextField;

public class SpyGlassDomainWizardPanelController extends WizardPanelController {

	private final JTextField domainField = new JTextField(30);

	protected LocalizedPanel createView() {
		domainField.setName("domain");
		return createFieldView(new SpyGlassStringKey("Site URL"), domainField);
	}

	/**
	 * Builds one GridBag row: the label in column 0 with a 5-pixel right gap, and the field in
	 * column 1 with weightx 1, so only the field stretches horizontally. Callers can add more
	 * cells in further columns or rows.
	 */
	static LocalizedPanel createFieldView(StringKey label, JTextField field) {
		LocalizedPanel view = new LocalizedPanel(new GridBagLayout());
		view.add(new LocalizedLabel(label), new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		view.add(field, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		return view;
	}

	protected void refreshData() {
		UnicodeURL domain = getProject().getDomain();
		// A project with no domain yet shows an empty field.
		domainField.setText(domain == null ? "" : domain.toUnicodeString());
	}

	protected void validate() throws ValidationException {
		// The blank check runs first, so empty input gets its own message instead of the
		// invalid-URL one.
		if (domainField.getText().trim().isEmpty()) {
			throw new LocalizedValidationException(new SpyGlassStringKey("Enter the site URL"), domainField);
		}
		try {
			toDomain(domainField.getText());
		} catch (MalformedURLException e) {
			throw new LocalizedValidationException(new SpyGlassStringKey("The site URL is not valid"), domainField);
		}
	}

	protected void collectData() {
		try {
			UnicodeURL domain = toDomain(domainField.getText());
			getProject().setDomain(domain);
			getProject().getReportProjectData().getCustomerInformation().setWebsite(domain);
		} catch (MalformedURLException e) {
			// validate has already parsed this same text, so a failure here means collectData ran
			// without validation first; it is reported as a state error.
			throw new IllegalStateException(e);
		}
	}

	static UnicodeURL toDomain(String text) throws MalformedURLException {
		String spec = text.trim();
		UnicodeURL url = new UnicodeURL(spec.contains("://") ? spec : "http://" + spec);
		if (url.getUnicodeHost().isEmpty() || url.getUnicodeHost().matches(".*\\s.*")) {
			throw new MalformedURLException(spec);
		}
		return url;
	}

	/**
	 * The project lives in the enclosing SpyGlassAddProjectWizardDialogController; this page keeps
	 * no copy of its own.
	 */
	private SpyGlassProject getProject() {
		return getProvider(SpyGlassAddProjectWizardDialogController.class).getProject();
	}

	public Class<? extends WizardPanelController> getNextController() {
		return SpyGlassKeywordWizardPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new SpyGlassStringKey("Site"));
	}
}
