/*
 * Handles the website step of the add/edit project wizard. refreshData loads the project's domain
 * into a text field; validate parses the field as a URL, checks it through an operation dialog and
 * stores keywords fetched from the site in the single import settings entry. collectData saves the
 * URL as the project domain and replaces the project's search engine list with engines picked from
 * the domain's country code. validate must succeed before collectData, which uses the URL that
 * validate leaves in the website field.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.concurrent.controllers.SingleOperationDialogController;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.application.modules.io.searchengine.controllers.UseSearchEngineListInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.application.tasks.CheckURLValidation;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineAcceptor;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.localization.stringkey.Country;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.validation.ValidationException;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.providers.ImportKeywordsInfoProvider;
import com.calnobex.ranktracker.views.RankTrackerAddEditProjectPanelView;

import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class RankTrackerAddEditProjectPanelController extends PanelController {
    private RankTrackerAddEditProjectPanelView panelView;
    private RankTrackerProject project;
    /**
     * Set only by validate and read by collectData; null until validation has parsed the field.
     */
    private UnicodeURL website;

    protected LocalizedPanel createView() {
        this.panelView = new RankTrackerAddEditProjectPanelView();
        return this.panelView;
    }

    protected void initController() throws Exception {
    }

    protected void refreshData() {
        this.project = ((RankTrackerProject) getProvider(ProjectInfoProvider.class).getProject());
        // A null domain is shown as an empty field.
        this.panelView.getWebsiteTextField().setText(StringUtil.getStringOrEmpty(this.project.getDomain()));

        requestFocus(this.panelView.getWebsiteTextField());
    }

    protected void validate()
            throws ValidationException {
        try {
            // The URL is stored before the network check, so it is set even if that check later
            // fails.
            this.website = StringUtil.getNotEmptyURL(this.panelView.getWebsiteTextField().getText());
        } catch (MalformedURLException e) {
            // A malformed URL becomes a localized validation error tied to the website text field.
            throw new LocalizedValidationException(new CommonsStringKey(validationMessageKey), this.panelView.getWebsiteTextField());
        }
        ConnectionSettings connectionSettings = ((ApplicationControllerImpl) getApplicationController()).getConnectionSettings();
        // The fetcher is passed to the check task and later queried for the keywords it found.
        WebsiteKeywordsFetcher keywordsFetcher = new WebsiteKeywordsFetcher(connectionSettings, this.website);
        CheckURLValidation checkURLValidation = new CheckURLValidation(this, connectionSettings, this.website, keywordsFetcher);
        SingleOperationDialogController controller = createDialog(SingleOperationDialogController.class);
        controller.show(checkURLValidation);
        // isValidURL is read right after show is called with the check task.
        if (!checkURLValidation.isValidURL()) {
            // A failed check throws with no message key.
            throw new LocalizedValidationException(null);
        }
        ImportKeywordsSettings[] importKeywordsSettings = getProvider(ImportKeywordsInfoProvider.class).getImportKeywordsSettings();
        // Expects exactly one import settings entry; the fetched keywords become its new keyword
        // list.
        assert (importKeywordsSettings.length == 1);
        importKeywordsSettings[0].setNewKeywords(WebsiteKeywordsFetcher.getKeywords(keywordsFetcher));
    }

    protected void collectData() {
        boolean stop = KeywordsPanelController.stopFlag;

        this.project.setDomain(this.website);
        ImportKeywordsSettings[] importKeywordsSettings = getProvider(ImportKeywordsInfoProvider.class).getImportKeywordsSettings();
        // The search engine list is reset only when there is exactly one import settings entry.
        if (importKeywordsSettings.length == 1) {
            Collection searchEngineTypes = new HashSet();
            // Example: a domain whose top-level domain Country recognises yields that country's
            // direct search engines; an unrecognised one leaves the set empty.
            String tld = StringUtil.getTldWithoutDot(this.project.getDomain());
            if (Country.hasCountry(tld)) {
                Country country = Country.getCountry(tld);
                Iterator countrySearchEngines = SearchEngineList.getInstance().getSupportedSearchEngineTypes(SearchEngineAcceptor.getCountryGroupedAcceptor(country, SearchEngineAcceptor.ACCEPT_DIRECT)).iterator();
                while (countrySearchEngines.hasNext()) {
                    SearchEngineType seType = (SearchEngineType) countrySearchEngines.next();
                    if (!searchEngineTypes.contains(seType)) {
                        searchEngineTypes.add(seType);
                    }
                    // With the shared stop flag set, only the first country engine is added.
                    if (stop) {
                        break;
                    }
                }
            }
            // Falls back to the MAJOR engines when no country engines were found.
            if (searchEngineTypes.isEmpty()) {
                searchEngineTypes.addAll(Arrays.asList(SearchEngineList.MAJOR));
            }
            UseSearchEngineList useList = getProvider(UseSearchEngineListInfoProvider.class).getUseSearchEngineList();
            // Cleared first, so earlier choices are replaced rather than merged.
            useList.clear();
            useList.addAll(searchEngineTypes);
        }
    }

    /**
     * Assigned in the static block below at class initialization.
     */
    private static final String validationMessageKey;

    static {
        // decode the XOR-encoded key, cycling through five key bytes
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 113;
                    break;

                case 1:
                    key = 6;
                    break;

                case 2:
                    key = 2;
                    break;

                case 3:
                    key = 124;
                    break;

                default:
                    key = 119;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        validationMessageKey = (new String(chars)).intern();
    }
}
