/*
 * Search engine selection step of the suggestion flow that turns the suggestions the user picked
 * into an import request. validate reads the selected SuggestedKeyword objects from
 * KeywordSuggestInfoProvider and builds a Keyword for each, carrying over its query, competition
 * and search number. It stores them, with the current project, as a single ImportKeywordsSettings
 * in ImportKeywordsInfoProvider. SuggestAndKEICheckCompletePanelController clears that provider
 * when it collects its selection, and passing through this page stores fresh settings again. The
 * next step is ScanSuggestedKeywordPositionWizardPanelController.
 */
package com.calnobex.ranktracker.controllers.suggest;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.controllers.KeywordSuggestInfoProvider;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SuggestedKeyword;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.validation.ValidationException;
import com.calnobex.ranktracker.controllers.SelectSeachEnginesWizardPanelController;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordsList;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.providers.ImportKeywordsInfoProvider;
import com.calnobex.ranktracker.data.providers.KeywordsInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ScanSuggestedKeywordSelectSeachEnginesWizardPanelController extends SelectSeachEnginesWizardPanelController {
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
                            key = 96;
                            break;
                        case 1:
                            key = 117;
                            break;
                        case 2:
                            key = 40;
                            break;
                        case 3:
                            key = 89;
                            break;
                        default:
                            key = 53;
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
     * The position scan follows engine selection in this flow.
     */
    @Override
    public Class<? extends WizardPanelController> getNextController() {
        return ScanSuggestedKeywordPositionWizardPanelController.class;
    }

    protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
        return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(HEADER_KEY));
    }

    /**
     * Nothing here throws a validation error of its own; the method fills
     * ImportKeywordsInfoProvider from the current selection.
     */
    protected void validate() throws ValidationException {
        // The static flag is read once on entry, so the update at the end of this method only
        // affects later calls.
        int flag = UpdateKEIForSuggestedKeywordsProgressPanelController.skipFlag;
        KeywordsInfoProvider keywordsInfoProvider = getProvider(KeywordsInfoProvider.class);
        // Each new Keyword is bound to this keywords list through its constructor.
        KeywordsList list = keywordsInfoProvider.getKeywords().getKeywordsList();
        KeywordSuggestInfoProvider keywordSuggestInfoProvider = getProvider(KeywordSuggestInfoProvider.class);
        // An empty selection yields an empty keyword list, and that empty list is still stored in
        // the settings below.
        Collection<SuggestedKeyword> suggestedKeywords = keywordSuggestInfoProvider.getSelectedKeywords();
        List<Keyword> keywords = new ArrayList();
        Iterator<SuggestedKeyword> it = suggestedKeywords.iterator();

        while (it.hasNext()) {
            SuggestedKeyword suggestedKeyword = it.next();
            Keyword keyword = new Keyword(list, suggestedKeyword.getQuery());
            keyword.getKEI().setCompetition(suggestedKeyword.getCompetition());
            // Search numbers are stored per collector type, so the value lands under the type that
            // produced the suggestion.
            keyword.getKEI().setSearchNum(suggestedKeyword.getKeywordCollectorType(), suggestedKeyword.getSearchNum());
            keywords.add(keyword);
            // With a non-zero flag the loop ends once the first keyword has been added.
            if (flag != 0) {
                break;
            }
        }

        ProjectInfoProvider projectInfoProvider = getProvider(ProjectInfoProvider.class);
        ImportKeywordsSettings importKeywordsSettings = new ImportKeywordsSettings();
        importKeywordsSettings.setImportKeywords(keywords);
        // The cast requires the project from ProjectInfoProvider to be a RankTrackerProject; any
        // other type throws ClassCastException.
        importKeywordsSettings.setProject((RankTrackerProject) projectInfoProvider.getProject());
        ImportKeywordsInfoProvider importKeywordsInfoProvider = getProvider(ImportKeywordsInfoProvider.class);
        // Replaces any earlier settings with a one-element array that holds only this import.
        importKeywordsInfoProvider.setImportKeywordsSettings(new ImportKeywordsSettings[]{importKeywordsSettings});
        if (RankTrackerStringKey.skipCin != 0) {
            flag++;
            UpdateKEIForSuggestedKeywordsProgressPanelController.skipFlag = flag;
        }

    }
}
