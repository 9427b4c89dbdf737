/*
 * Wizard step of the new keyword position scan that hosts the
 * ScanKeywordPositionOperationPanelController operation. After this step the wizard always goes on
 * to NewScanKeywordPositionCompleteWizardPanelController. The step's header comes from a resource
 * key unmasked once at class load.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.concurrent.controllers.OperationWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class NewScanKeywordPositionWizardPanelController extends OperationWizardPanelController<ScanKeywordPositionOperationPanelController> {

    /**
     * Resource key for this step's header, set once in the static block.
     */
    private static final String HEADER_KEY;

    static {
        HEADER_KEY = decode("");
    }

    // Strings are stored XOR-masked and unmasked once at class load.
    private static String decode(String encoded) {
        // Each character is XORed with one of five masks chosen by its position modulo 5, and the
        // result is interned.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 127;
                    break;
                case 1:
                    mask = 100;
                    break;
                case 2:
                    mask = 16;
                    break;
                case 3:
                    mask = 81;
                    break;
                default:
                    mask = 8;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    public NewScanKeywordPositionWizardPanelController() {
        // Passes the operation panel class that matches this controller's type parameter, with the
        // flag set to true.
        super(ScanKeywordPositionOperationPanelController.class, true);
    }

    @Override
    public Class<? extends WizardPanelController> getNextController() {
        // The next step is fixed, whatever the outcome of the scan.
        return NewScanKeywordPositionCompleteWizardPanelController.class;
    }

    @Override
    protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
        // The header key set is returned without wrapping.
        return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(HEADER_KEY));
    }
}
