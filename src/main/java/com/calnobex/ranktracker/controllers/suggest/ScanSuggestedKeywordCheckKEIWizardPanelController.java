/*
 * Wizard step that gives its superclass UpdateKEIForSuggestedKeywordsProgressPanelController as
 * its progress panel class, then leads to SuggestAndKEICheckCompletePanelController. The static
 * initializer sets HEADER_KEY once, when the class loads. getWizardInfoHeaderViewStringKeySet
 * wraps that key in a RankTrackerStringKey for the page header.
 */
package com.calnobex.ranktracker.controllers.suggest;

import com.calnobex.commons.application.modules.concurrent.controllers.OperationWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class ScanSuggestedKeywordCheckKEIWizardPanelController extends OperationWizardPanelController<UpdateKEIForSuggestedKeywordsProgressPanelController> {
    /**
     * Set exactly once by the static initializer below; the header key set reads it on each call.
     */
    private static final String HEADER_KEY;

    // Decodes the header string key.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        boolean decode = length == 1;
        while (true) {
            if (decode) {
                do {
                    int key;
                    // The key cycles through five values by position, so characters five places
                    // apart share the same key.
                    switch (index % 5) {
                        case 0:
                            key = 111;
                            break;
                        case 1:
                            key = 17;
                            break;
                        case 2:
                            key = 121;
                            break;
                        case 3:
                            key = 47;
                            break;
                        default:
                            key = 69;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ key);
                    index++;
                } while (length == 0);
                decode = false;
                continue;
            }
            if (length <= index) {
                // Reached once the index has passed every character; interning makes equal key
                // strings share one instance.
                HEADER_KEY = new String(chars).intern();
                break;
            }
            decode = true;
        }
    }

    public ScanSuggestedKeywordCheckKEIWizardPanelController() {
        // The class literal tells the superclass which progress panel controller this step works
        // with.
        super(UpdateKEIForSuggestedKeywordsProgressPanelController.class);
    }

    /**
     * Fixed successor: after this step the suggestions are listed for review in
     * SuggestAndKEICheckCompletePanelController.
     */
    public Class<? extends WizardPanelController> getNextController() {
        return SuggestAndKEICheckCompletePanelController.class;
    }

    protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
        // A new key set is built on each call and tied to this controller.
        return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(HEADER_KEY));
    }
}
