/*
 * Wizard page offering one radio button per color scheme, each with a colored swatch and the
 * localized scheme name. Subclasses supply the header key and the next page. refreshData selects
 * the button of the scheme stored in the generator settings, and collectData stores the selected
 * scheme back.
 */
package com.calnobex.commons.application.modules.report.controllers.template;

import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings;
import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings.ColorScheme;
import com.calnobex.commons.application.modules.report.data.providers.ReportTemplateGeneratorSettingsInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public abstract class AddReportTemplateSelectCSSWizardPanelController extends WizardPanelController {

	private final String headerKey;
	/**
	 * Indexed by ordinal, so slot i belongs to ColorScheme.values()[i]. createView fills every
	 * slot before refreshData and collectData use them.
	 */
	private final JRadioButton[] buttons = new JRadioButton[ColorScheme.values().length];

	protected AddReportTemplateSelectCSSWizardPanelController(String headerKey) {
		this.headerKey = headerKey;
	}

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new GridLayout(0, 1));
		panel.setBorder(LocalizedForm.EMPTY_BORDER);
		ButtonGroup group = new ButtonGroup();
		for (ColorScheme scheme : ColorScheme.values()) {
			// The label is HTML so the three squares take the scheme's color. The enum name serves
			// as both the localization key and the component name.
			JRadioButton button = new JRadioButton("<html><font color=\"" + scheme.getColor() + "\">\u25a0\u25a0\u25a0</font> " + new CommonsStringKey(scheme.name()).getString());
			button.setName(scheme.name());
			buttons[scheme.ordinal()] = button;
			// The button group makes the choices mutually exclusive.
			group.add(button);
			panel.add(button);
		}
		return panel;
	}

	private ReportTemplateGeneratorSettings getSettings() {
		return getProvider(ReportTemplateGeneratorSettingsInfoProvider.class).getReportTemplateGeneratorSettings();
	}

	protected void refreshData() {
		buttons[getSettings().getReportColorScheme().ordinal()].setSelected(true);
	}

	protected void collectData() {
		// If no button is selected, the stored scheme is left unchanged.
		for (ColorScheme scheme : ColorScheme.values()) {
			if (buttons[scheme.ordinal()].isSelected()) {
				getSettings().setReportColorScheme(scheme);
			}
		}
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new CommonsStringKey(headerKey));
	}
}
