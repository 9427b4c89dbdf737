/*
 * Review page after the KEI check that lists the suggested keywords with every row selected. When
 * it collects data, it stores the rows the user kept as the selected keywords in
 * KeywordSuggestInfoProvider. From here the wizard moves on to search engine selection, whose
 * validate turns that selection into import settings.
 */
package com.calnobex.ranktracker.controllers.suggest;

import com.calnobex.commons.application.modules.io.searchengine.controllers.KeywordSuggestInfoProvider;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.data.providers.ImportKeywordsInfoProvider;
import com.calnobex.ranktracker.gui.SuggestKeywordTable;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.util.List;

public class SuggestAndKEICheckCompletePanelController extends SuggestCompleteAbstractPanelController {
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
                    switch (index % 5) {
                        case 0:
                            key = 9;
                            break;
                        case 1:
                            key = 67;
                            break;
                        case 2:
                            key = 108;
                            break;
                        case 3:
                            key = 48;
                            break;
                        default:
                            key = 75;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ key);
                    index++;
                } while (length == 0);
                decode = false;
                continue;
            }
            if (length <= index) {
                HEADER_KEY = new String(chars).intern();
                break;
            }
            decode = true;
        }
    }

    /**
     * The table is filled with all rows selected on each refresh, so the user unticks the rows
     * they don't want.
     */
    @Override
    protected boolean isSelectAllByDefault() {
        return true;
    }

    /**
     * Although the base class lets this page end the wizard, it still names the engine selection
     * page as the next step.
     */
    public Class<? extends WizardPanelController> getNextController() {
        return ScanSuggestedKeywordSelectSeachEnginesWizardPanelController.class;
    }

    protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
        return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(HEADER_KEY));
    }

    /**
     * Overwrites the provider's selected keywords with the rows that are checked in the table at
     * the time of the call.
     */
    protected void collectData() {
        SuggestKeywordTable suggestKeywordTable = this.suggestPanelView.getSuggestKeywordTable();
        // The cast requires the table's model to be a SelectableTableModel, which validate in the
        // base class also assumes.
        SelectableTableModel tableModel = (SelectableTableModel) suggestKeywordTable.getCustomizibleTableModel();
        List suggestKeywords = tableModel.getSelectedRecords();
        KeywordSuggestInfoProvider dataProvider = getProvider(KeywordSuggestInfoProvider.class);
        dataProvider.setSelectedKeywords(suggestKeywords);
        // Finish here after Back adds this page's picks, not those the engines page kept before
        getProvider(ImportKeywordsInfoProvider.class).setImportKeywordsSettings(null);
    }
}
