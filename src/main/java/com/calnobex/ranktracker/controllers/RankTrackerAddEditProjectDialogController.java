/*
 * Runs the add/edit project wizard dialog for a RankTracker project and acts as the provider that
 * wizard panels query for search engine lists, keywords, import settings, API keys and Google
 * Analytics account data. Most getters read straight through to the current project, while the
 * import settings, scan info, login, password and profile list are held on this controller.
 * refreshData must run before collectData, because collectData reads the first element of the
 * array it builds. On collect, the dialog makes sure table view settings exist and adds the
 * gathered keywords to the project's keyword list.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.controllers.AddEditProjectWizardDialogController;
import com.calnobex.commons.application.modules.concurrent.util.operations.logger.OperationResultInfo;
import com.calnobex.commons.modules.googleanalytics.AnalyticsProfileData;
import com.calnobex.commons.modules.googleanalytics.GoogleAnalyticsAccountInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.controllers.UseSearchEngineListInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.data.RegionSearchEngineList;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEnginesAPIKeys;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.application.modules.io.searchengine.data.providers.SearchEnginesSettingsInfoProvider;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineAcceptor;
import com.calnobex.commons.mvc.controllers.ButtonsDialogController;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.Keywords;
import com.calnobex.ranktracker.data.KeywordsList;
import com.calnobex.ranktracker.data.KeywordsScanInfo;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.providers.ImportKeywordsInfoProvider;
import com.calnobex.ranktracker.data.providers.KeywordsInfoProvider;

import java.util.ArrayList;
import java.util.List;

public class RankTrackerAddEditProjectDialogController extends AddEditProjectWizardDialogController<RankTrackerProject>
        implements UseSearchEngineListInfoProvider, KeywordsInfoProvider,
        ImportKeywordsInfoProvider, SearchEnginesSettingsInfoProvider, GoogleAnalyticsAccountInfoProvider {
    /**
     * A single-element array after each refreshData; null before the first one.
     */
    private ImportKeywordsSettings[] importKeywordsSettings;
    /**
     * Created with the controller and never replaced, so every caller shares one scan info object.
     */
    private KeywordsScanInfo keywordsScanInfo = new KeywordsScanInfo();
    private String login;
    private String password;
    private List<AnalyticsProfileData> analyticsProfileData;

    public RankTrackerAddEditProjectDialogController() {
        // The key is a static field, so it is already set when this constructor runs.
        super(RankTrackerAddEditProjectWizardPanelController.class, wizardControllerKey);
    }

    /**
     * Each refresh replaces any earlier settings with a fresh object tied to the current project.
     */
    protected void refreshData() throws Exception {
        ImportKeywordsSettings settings = new ImportKeywordsSettings();
        settings.setProject(getProject());
        this.importKeywordsSettings = new ImportKeywordsSettings[]{settings};
    }

    public UseSearchEngineList getUseSearchEngineList() {
        return getProject().getUseSearchEngineList();
    }

    public RegionSearchEngineList getRegionSearchEngineList() {
        return getProject().getRegionalSearchEngineList();
    }

    @Override
    public SearchEngineAcceptor getSearchEngineAcceptor() {
        // Fixed to the direct acceptor, whatever the project.
        return SearchEngineAcceptor.ACCEPT_DIRECT;
    }

    @Override
    public Keywords getKeywords() {
        return getProject().getKeywords();
    }

    @Override
    public ImportKeywordsSettings[] getImportKeywordsSettings() {
        return this.importKeywordsSettings;
    }

    @Override
    public void setImportKeywordsSettings(ImportKeywordsSettings[] settings) {
        // Import settings are owned by this controller and cannot be replaced from outside; this
        // always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public SearchEnginesAPIKeys getSearchEnginesSettings() {
        return getProject().getSearchEnginesSettings();
    }

    @Override
    public Class<? extends ButtonsDialogController> getSelectSEDialogClass() {
        // Always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    protected void collectData() {
        boolean stop = KeywordsPanelController.stopFlag;

        RankTrackerProject project = getProject();

        Keywords keywords = project.getKeywords();

        // With assertions enabled, a project that already has workspaces fails here; without them,
        // the check below just skips creating table view settings.
        assert (keywords.getWorkspaces().getWorkspacesList().isEmpty());

        if (keywords.getWorkspaces().getWorkspacesList().isEmpty()) {
            keywords.createTableViewSettingsList(project.getUseSearchEngineList());
        }

        KeywordsList keywordsList = project.getKeywords().getKeywordsList();

        // Relies on refreshData having built the one-element array.
        ImportKeywordsSettings importKeywordsSettings = getImportKeywordsSettings()[0];

        List<Keyword> keywordList = importKeywordsSettings.getImportKeywords();

        // Keywords already built on the import settings take priority; otherwise plain strings are
        // wrapped, each tied to the project's keyword list. Example: new keywords "a" and "b" with
        // no import list give two Keyword objects.
        if (keywordList == null) {
            keywordList = new ArrayList<Keyword>();

            List<String> simpleKeywords = importKeywordsSettings.getNewKeywords();
            if (simpleKeywords != null) {
                for (String newKeyword : simpleKeywords) {
                    keywordList.add(new Keyword(keywordsList, newKeyword));
                    // When the shared stop flag is set, this loop ends after the first keyword, so
                    // at most one is created.
                    if (stop) break;
                }
            }

        }

        // The same flag limits this loop to adding one keyword.
        for (Keyword keyword : keywordList) {
            keywordsList.add(keyword);
            if (stop) break;
        }
    }

    public KeywordsScanInfo getKeywordsScanInfo() {
        return this.keywordsScanInfo;
    }

    /**
     * Operation results are not kept: this setter discards its argument and the getter below
     * returns null.
     */
    @Override
    public void setOperationResult(OperationResultInfo operationResult) {
    }

    @Override
    public OperationResultInfo getOperationResult() {
        return null;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getLogin() {
        return this.login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return this.password;
    }

    public List<AnalyticsProfileData> getAnalyticsProfileData() {
        return this.analyticsProfileData;
    }

    public void setAnalyticsProfileData(List<AnalyticsProfileData> analyticsProfileData) {
        this.analyticsProfileData = analyticsProfileData;
    }

    /**
     * Assigned in the static block below at class initialization.
     */
    private static final String wizardControllerKey;

    static {
        // decode the XOR-encoded key, cycling through five key bytes
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 22;
                    break;

                case 1:
                    key = 121;
                    break;

                case 2:
                    key = 63;
                    break;

                case 3:
                    key = 46;
                    break;

                default:
                    key = 24;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        wizardControllerKey = (new String(chars)).intern();
    }
}
