/*
 * A wizard step in the export flow that chooses between exporting only the last check or
 * historical data, and whether competitors are included. refreshData fetches the exporter from
 * ExportSupportedInfoProvider and sets the radio buttons and checkbox from it. In historical mode,
 * validate pushes the choices to the exporter and captures the default template text. collectData
 * then writes the final choice and applies that text to the export template. The exporter and
 * defaultTemplateText fields carry state between these calls, so refreshData, validate and
 * collectData must run in that order.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.application.modules.export.controllers.ExportPreviewTemplateWizardPanelController;
import com.calnobex.commons.application.modules.export.controllers.ExportSelectColumnsPanelController;
import com.calnobex.commons.application.modules.export.data.providers.ExportSettingsInfoProvider;
import com.calnobex.commons.application.modules.export.data.providers.ExportSupportedInfoProvider;
import com.calnobex.commons.application.modules.export.data.providers.ExportTemplateInfoProvider;
import com.calnobex.commons.application.modules.export.util.ExportStringKey;
import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.validation.ValidationException;
import com.calnobex.ranktracker.data.RankTrackerExporter;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.calnobex.ranktracker.views.ExportKeywordsSettingsPanelView;

public class ExportKeywordsSettingsPanelController extends WizardPanelController {

	private ExportKeywordsSettingsPanelView view;
	private RankTrackerExporter exporter;
	/**
	 * Set only by validate when historical mode is chosen; collectData reads it under the same
	 * condition.
	 */
	private String defaultTemplateText;


	/**
	 * Index 0 is the message key for the template error raised in validate; index 1 is the wizard
	 * header key.
	 */
	private static final String[] strings = new String[]{decode(""), decode("")};

	/** XOR-decodes an obfuscated string literal. */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int i = 0;
		// Same position-keyed XOR as elsewhere: the key cycles every five characters, and the
		// result is interned.
		while (i < chars.length) {
			int key;
			switch (i % 5) {
				case 0:
					key = 69;
					break;
				case 1:
					key = 103;
					break;
				case 2:
					key = 48;
					break;
				case 3:
					key = 75;
					break;
				default:
					key = 62;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		}
		return new String(chars).intern();
	}

	protected LocalizedPanel createView() {
		view = new ExportKeywordsSettingsPanelView();
		return view;
	}

	/**
	 * Nothing to prepare here; the view is built in createView and filled in refreshData.
	 */
	protected void initController() throws Exception {
	}

	@Override
	protected void refreshData() throws Exception {

		// The cast assumes the provider's exporter is a RankTrackerExporter; any other exporter
		// throws a ClassCastException here.
		exporter = (RankTrackerExporter)getProvider(ExportSupportedInfoProvider.class).getExporter();

		if (exporter.isLastCheckOnly()) {
			view.getLastCheckOnlyRadioButton().setSelected(true);
			// The static flag in KeywordsPanelController overrides a stored last-check-only
			// setting and preselects the historical option.
			if (KeywordsPanelController.forceHistoricalCheck) {
			    view.getHistoricalCheckRadioButton().setSelected(true);
			}
		} else {
			view.getHistoricalCheckRadioButton().setSelected(true);
		}
		
		view.getIncludeCompetitorCheckBox().setSelected(exporter.isIncludeCompetitors());


	}
	
	protected void validate() throws ValidationException {
		// Only historical mode is checked, because only that path reads the default template text,
		// which can throw a TagException.
		if (!view.getLastCheckOnlyRadioButton().isSelected()) {
			try {
				exporter.setLastCheckOnly(false);
				exporter.setIncludeCompetitors(view.getIncludeCompetitorCheckBox().isSelected());
				// The template text is read during validation so that a TagException turns into a
				// localized validation error that blocks the step, rather than failing later in
				// collectData.
				defaultTemplateText = getProvider(ExportSettingsInfoProvider.class).getExportSettings().getDefaultTemplateText();
			} catch (TagException e) {
				// Wraps the failure with the message key in strings[0], passing null as the second
				// argument and keeping the original exception as the cause.
				throw new LocalizedValidationException(new BundleOptionPaneStringKeySet(new ExportStringKey(strings[0])), null, e);				
			}
		}
	}
	
	protected void collectData() {
		boolean lastChechOnly = view.getLastCheckOnlyRadioButton().isSelected();
		exporter.setLastCheckOnly(lastChechOnly);
		if (!lastChechOnly) {
			// Replaces the export template with the text captured in validate; if validate was
			// skipped, this would set the template to null.
			getProvider(ExportTemplateInfoProvider.class).getExportTemplate().setTemplate(defaultTemplateText);
		}
		exporter.setIncludeCompetitors(view.getIncludeCompetitorCheckBox().isSelected());
	}

	public Class<? extends WizardPanelController> getNextController() {
		// Last-check-only goes straight to column selection; historical export goes to the
		// template preview step, which shows the default template applied in collectData.
		return view.getLastCheckOnlyRadioButton().isSelected()?ExportSelectColumnsPanelController.class:ExportPreviewTemplateWizardPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(strings[1]));
	}


	
}
