/*
 * Last page of the KEI update wizard. It wraps the completion results panel, blocks going back and
 * has no next page, so the wizard ends here. The header text comes from the bundle key in
 * headerStringKey, which is set once when the class loads.
 */
package com.calnobex.ranktracker.controllers.update;

import com.calnobex.commons.mvc.controllers.wizard.ContainerWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class UpdateKEICompleteWizardPanelController extends ContainerWizardPanelController<UpdateKEICompletePanelController> {
    private static final String headerStringKey;

    public UpdateKEICompleteWizardPanelController() {
        super(UpdateKEICompletePanelController.class);
    }

    /**
     * Returning false keeps the user from stepping back into the finished update.
     */
    protected boolean canGoBack() {
        return false;
    }

    @Override
    public Class<? extends WizardPanelController> getNextController() {
        // Null tells the wizard that no page follows this one.
        return null;
    }

    @Override
    protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
        return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(headerStringKey));
    }

    // Decodes the obfuscated string constant.
    static {
        char[] chars = "".toCharArray();
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
                case 0:
                    key = 3;
                    break;
                case 1:
                    key = 33;
                    break;
                case 2:
                    key = 81;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 106;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        // Set before any instance exists, so getWizardInfoHeaderViewStringKeySet always sees the
        // final key.
        headerStringKey = (new String(chars)).intern();
    }
}
