/*
 * Supplies one wizard step whose content is a Google Analytics properties panel, handed to the
 * container superclass as a class object. The step's header text comes from a key that the static
 * initializer builds and that is wrapped as a RankTracker string key. The step always leads next
 * to the keyword position scan step.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.googleanalytics.controllers.GoogleAnalyticsPropsPanelController;
import com.calnobex.commons.mvc.controllers.wizard.ContainerWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

/**
 * New project wizard step that embeds the Google Analytics properties panel.
 *
 */
public class RTNewProjectAddGAInfoWizardPanelController extends ContainerWizardPanelController<GoogleAnalyticsPropsPanelController> {
	
	/**
	 * Only the embedded panel's class is passed to the superclass; this class never creates the
	 * panel itself.
	 */
	public RTNewProjectAddGAInfoWizardPanelController() {
		super(GoogleAnalyticsPropsPanelController.class);
	}

	@Override
	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		// A new key set is built on each call, pairing this controller with the header key from
		// the static block.
		return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(wizardInfoHeaderKey));
	}
	
	@Override
	public Class<? extends WizardPanelController> getNextController() {
		return NewScanKeywordPositionWizardPanelController.class;
	}
	
	/**
	 * Assigned once in the static block below, which runs at class initialization, before any
	 * header key set can be requested.
	 */
	private static final String wizardInfoHeaderKey;

	static {
		// decode the XOR-encoded key, cycling through five key bytes
		char[] chars = "".toCharArray();
		int index = 0;
		while(index < chars.length)
		{
			int key;
			switch(index % 5)
			{
			case 0:
				key = 71;
				break;

			case 1:
				key = 51;
				break;

			case 2:
				key = 86;
				break;

			case 3:
				key = 103;
				break;

			default:
				key = 24;
				break;
			}
			chars[index] = (char)(chars[index] ^ key);
			index++;
		}
		wizardInfoHeaderKey = (new String(chars)).intern();
	}
}
