/*
 * Wraps SuggestKeywordsProgressPanelController as a wizard step. The constructor passes that class
 * with a true flag to OperationWizardPanelController. The header text comes from a resource key
 * that decode computes when the class loads. After this step the wizard moves to
 * SuggestCompletePanelController, where the user picks from the keywords that were found.
 */
package com.calnobex.ranktracker.controllers.suggest;

import com.calnobex.commons.application.modules.concurrent.controllers.OperationWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class SuggestKeywordsProgressWizardPanelController extends OperationWizardPanelController<SuggestKeywordsProgressPanelController> {

	/**
	 * Each class in this package has its own decode with different key values, so this string only
	 * comes out right through this class's decode.
	 */
	private static final String HEADER_KEY = decode("");

	// restores an obfuscated resource key by xor-ing each char with a rotating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 66;
					break;
				case 1:
					key = 72;
					break;
				case 2:
					key = 91;
					break;
				case 3:
					key = 103;
					break;
				default:
					key = 63;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

    public SuggestKeywordsProgressWizardPanelController() {
        super(SuggestKeywordsProgressPanelController.class, true);
    }

	@Override
	public Class<? extends WizardPanelController> getNextController() {
		return SuggestCompletePanelController.class;
	}


	@Override
	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(HEADER_KEY));
	}
}
