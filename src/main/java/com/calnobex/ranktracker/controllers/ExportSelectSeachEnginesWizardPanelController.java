/*
 * A wizard step that wraps ExportSelectSearchEnginesPanelController in a container panel. After
 * it, the wizard always moves to the list-scope step of the export flow, and the step takes its
 * header text from a single RankTrackerStringKey.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.export.controllers.ExportGetListScopeWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.ContainerWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class ExportSelectSeachEnginesWizardPanelController extends ContainerWizardPanelController<ExportSelectSearchEnginesPanelController> {

	/**
	 * The one resource key for this step's header, decoded once when the class loads.
	 */
	private static final String strings = decode("");

	/** XOR-decodes an obfuscated string literal. */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int i = 0;
		// Every character is XORed with one of five keys, picked by its index modulo 5.
		while (i < chars.length) {
			int key;
			switch (i % 5) {
				case 0:
					key = 5;
					break;
				case 1:
					key = 107;
					break;
				case 2:
					key = 89;
					break;
				case 3:
					key = 36;
					break;
				default:
					key = 24;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		}
		return new String(chars).intern();
	}
	
	public ExportSelectSeachEnginesWizardPanelController() {
		// Hands the inner panel class to the container base class, which is what this wrapper
		// displays.
		super(ExportSelectSearchEnginesPanelController.class);
	}

	public Class<? extends WizardPanelController> getNextController() {
		// There is no branch: whatever engines are selected, the next step is scope selection.
		return ExportGetListScopeWizardPanelController.class;
	}
	
	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(strings));
	}
}
