/*
 * Wizard step that wraps RemoveResultsDateRangeSelectSEPanelController. It supplies the header
 * text for the step and names the completion step as the one that follows. The header key is
 * decoded once in the static block.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.mvc.controllers.wizard.ContainerWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class RemoveResultsDateRangeSelectSEWizardPanelController extends
	ContainerWizardPanelController<RemoveResultsDateRangeSelectSEPanelController> {
	
	private static final String headerKey;
	
	// Decodes the XOR-encoded resource key
	static {
		char[] buf = "".toCharArray();
		// Each character is XORed with one of five values cycled by index modulo 5, and the result
		// is interned.
		for (int start = 0; start < buf.length; start++) {
			int c;
			switch (start % 5) {
			case 0:
				c = 79;
				break;
			case 1:
				c = 94;
				break;
			case 2:
				c = 40;
				break;
			case 3:
				c = 111;
				break;
			default:
				c = 2;
				break;
			}
			buf[start] = (char) (buf[start] ^ c);
		}
		headerKey = new String(buf).intern();
	}
	
	public RemoveResultsDateRangeSelectSEWizardPanelController() {
		// The superclass is given the inner panel controller class, which it hosts as this step's
		// content.
		super(RemoveResultsDateRangeSelectSEPanelController.class);
	}
	
	public Class<? extends WizardPanelController> getNextController() {
		// After engines are chosen, the wizard moves to the completion step, which carries out the
		// removal as soon as it refreshes.
		return RemoveResultsDateRangeCompleteWizardPanelController.class;
	}
	
	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this,
			new RankTrackerStringKey(headerKey));
	}
}
