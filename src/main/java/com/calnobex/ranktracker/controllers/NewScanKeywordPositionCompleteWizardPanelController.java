/*
 * Final step of the new keyword position scan wizard. It reuses
 * ScanKeywordPositionCompleteWizardPanelController and changes only the header text, which is
 * built from HEADER_KEY and passed through the inherited wrapInfoHeaderKeySet.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class NewScanKeywordPositionCompleteWizardPanelController extends ScanKeywordPositionCompleteWizardPanelController {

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
                    mask = 64;
                    break;
                case 1:
                    mask = 21;
                    break;
                case 2:
                    mask = 102;
                    break;
                case 3:
                    mask = 52;
                    break;
                default:
                    mask = 31;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    @Override
    protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
        // Unlike the scan step before it, the key set is wrapped through wrapInfoHeaderKeySet
        // rather than returned directly.
        return wrapInfoHeaderKeySet(new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(HEADER_KEY)));
    }
}
