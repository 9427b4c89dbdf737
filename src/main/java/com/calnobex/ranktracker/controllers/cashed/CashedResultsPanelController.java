/*
 * A browser panel that shows the saved search-result page for one keyword, search engine, position
 * and optional competitor. set stores the selection. refreshData fills the engine and query combo
 * boxes from providers, reads the project and calls loadCachedPage. loadCachedPage rebuilds the
 * search URL for the result page that holds the position, reads the matching file from the cache
 * folder, and hands that HTML, or a generated message page, to CachedPageDisplayTask through
 * ThreadSafeUtil.invokeLater. The listeners attached in createViewPanel reach the controller's
 * private state through the static accessors near the end. The static enabled flag, shared by all
 * instances, changes several branches.
 */
package com.calnobex.ranktracker.controllers.cashed;

import com.calnobex.commons.application.controllers.AbstractWebBrowserPanelController;
import com.calnobex.commons.application.controllers.search.QuickSearchPanelController;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.controllers.UseSearchEngineListInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineHumanEmulationStrategy;
import com.calnobex.commons.application.views.AbstractWebBrowserPanelView;
import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.io.IOUtils;
import com.calnobex.commons.io.searchengine.searchengines.DirectSearchEngine;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEnginePagination;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineQuery;
import com.calnobex.commons.io.searchengine.searchengines.WebBasedSearchEngine;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.localization.stringkey.StringKeyStorage;
import com.calnobex.commons.mvc.util.ApplicationIOUtils;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.ThreadSafeUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.ranktracker.data.Competitor;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.KeywordPositionsList;
import com.calnobex.ranktracker.data.KeywordTrackingSettings;
import com.calnobex.ranktracker.data.Keywords;
import com.calnobex.ranktracker.data.MultipleKeywordPosition;
import com.calnobex.ranktracker.data.Position;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.providers.KeywordsInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.calnobex.ranktracker.views.cashed.CachedResultsPanelView;

import java.awt.GridBagConstraints;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.mozilla.browser.MozillaPanel;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public class CashedResultsPanelController extends AbstractWebBrowserPanelController {
    /**
     * These three keys and htmlHeader are set in the static block at the end, which runs after the
     * texts initializer.
     */
    private static final RankTrackerStringKey notFoundKey;
    private static final RankTrackerStringKey errorKey;
    private static final RankTrackerStringKey pageKey;
    private static final String htmlHeader;
    /**
     * Set in refreshData; loadCachedPage and checkPositionNotFound dereference it, so refreshData
     * must run before either of them.
     */
    private RankTrackerProject project;
    private SearchEngineType searchEngineType;
    /**
     * Null until createViewPanel runs; loadCachedPage does nothing while it is null.
     */
    private CachedResultsPanelView resultsView;
    private MozillaPanel browserPanel;
    private Competitor competitor;
    private Keyword keyword;
    /**
     * The position the user is viewing, or null. When it is null, loadCachedPage keeps the default
     * URL and the not-found position number.
     */
    private Position position;
    /**
     * Static, so every instance sees the same value; createViewPanel may flip it.
     */
    public static boolean enabled;
    /**
     * Declared textually before the static block, so its initializer runs first and texts is
     * filled when the block reads indices 9 to 11.
     */
    private static final String[] texts = {decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars(""))};

    // Single-character strings get an extra XOR before the main decoding
    private static char[] xorChars(String input) {
        // The same array is returned and changed in place; only length-one input gets this extra
        // XOR, which is applied before decodeString's own pass.
        char[] encoded = input.toCharArray();
        if (encoded.length == 1) {
            encoded[0] = (char) (encoded[0] ^ '\u0015');
        }
        return encoded;
    }

    // Decodes an obfuscated string with a repeating five-value XOR key
    private static String decodeString(char[] data) {
        // The array is rewritten in place, and the loop ends only at the bounds check, so an empty
        // array returns at once; for example, index 6 gives 6 % 5 = 1 and so key 54.
        int key = 91;
        int i = 0;
        do {
            int block = i;
            if (data.length <= block) {
                return new String(data).intern();
            }
            char newBlock = data[block];
            switch (block % 5) {
                case 0 : {
                    key = 91;
                    break;
                }
                case 1 : {
                    key = 54;
                    break;
                }
                case 2 : {
                    key = 82;
                    break;
                }
                case 3 : {
                    key = 93;
                    break;
                }
                default : {
                    key = 21;
                }
            }
            data[block] = (char) (newBlock ^ key);
            i = block + 1;
        } while (true);
    }

    @Override
    protected void initController() throws Exception {
        GridBagConstraints constraints = CachedResultsPanelView.createConstants();
        // Row 4 of the view's grid holds the quick-search sub-panel, whose whole-word option is
        // hidden.
        constraints.gridy = 4;
        searchPanelController = (QuickSearchPanelController) createSubController(QuickSearchPanelController.class, constraints);
        searchPanelController.setShowWholeWordCheckBox(false);
    }

    @Override
    protected AbstractWebBrowserPanelView createViewPanel() {
        // The value is read before the view is built; if controlFlag is nonzero, enabled becomes
        // the opposite of this value.
        boolean wasEnabled = enabled;
        resultsView = new CachedResultsPanelView();
        resultsView.getSearchEnginesComboBox().addActionListener(new SearchEngineComboBoxListener(this));
        resultsView.getQueryComboBox().addActionListener(new QueryComboBoxListener(this));
        resultsView.getPositionsComoBox().addActionListener(new PositionsComboBoxListener(this));
        resultsView.getCheckButton().addActionListener(new CheckButtonListener(this));
        resultsView.getComplainButton().addActionListener(new ComplainButtonListener(this));
        // The browser panel is kept in a field because getMozillaPanel must return the same panel
        // that was added to the view.
        browserPanel = createBrowserPanel();
        resultsView.addBrowserPanel(browserPanel);
        if (RankTrackerStringKey.controlFlag != 0) {
            enabled = !wasEnabled;
        }
        return resultsView;
    }

    /**
     * With a competitor, this returns the stored position unless that competitor has no list for
     * the engine. Without one, it matches the stored position against the list's main position,
     * then its multiple positions, by position and sub-position. For example, if the stored
     * position is 3/0 and the main position is 1/0 with a multiple of 3/0, the multiple is
     * returned. If nothing matches, the main position is returned; if there is no list, the result
     * is null.
     */
    private Position resolvePosition() {
        boolean wasEnabled = enabled;
        if (competitor != null) {
            KeywordPositionsList competitorKeywordPositionsList = keyword.getCompetitorKeywordPositionsList(competitor, searchEngineType);
            if (competitorKeywordPositionsList == null) {
                // Clearing the field also makes the next loadCachedPage take the no-position path.
                position = null;
            }
            return position;
        } else {
            KeywordPositionsList keywordPositionsList = keyword.getKeywordPositionsList(searchEngineType);
            if (keywordPositionsList != null) {
                KeywordPosition position = keywordPositionsList.getPosition();
                if (this.position != null && position != null) {
                    if (position.getPosition() == this.position.getPosition() && position.getSubPosition() == this.position.getSubPosition()) {
                        return position;
                    }
                    Iterator iterator = position.getMultiplePositions().iterator();
                    while (iterator.hasNext()) {
                        MultipleKeywordPosition multipleKeywordPosition = (MultipleKeywordPosition) iterator.next();
                        if (multipleKeywordPosition.getPosition() == this.position.getPosition()
                                && multipleKeywordPosition.getSubPosition() == this.position.getSubPosition()) {
                            return multipleKeywordPosition;
                        }
                        // When enabled was set on entry, only the first multiple position is
                        // compared.
                        if (wasEnabled) {
                            break;
                        }
                    }
                }
                return position;
            }
        }
        return null;
    }

    /**
     * A dialog appears only when the selected keyword's position is the not-found marker. The
     * message key texts[7] is extended with the host under texts[8] and the positions limit under
     * texts[6]. The host comes from the competitor's URL, or from the project domain when there is
     * no competitor.
     */
    private void checkPositionNotFound() {
        KeywordPosition position;

        if (competitor != null) {
            position = keyword.getPosition(searchEngineType, competitor);
            if (enabled) {
                position = keyword.getPosition(searchEngineType);
            }
        } else {
            position = keyword.getPosition(searchEngineType);
        }
        if (position != null && KeywordPosition.isPositionNotFound(position.getPosition())) {
            // The limit comes from the project, so this needs project to have been set by
            // refreshData.
            int positionsLimit = project.getKeywords().getKeywordTrackingSettings().getKeywordsSearchLimits().getPositionsLimit();
            showMessageDialog(new BundleOptionPaneStringKeySet(new RankTrackerStringKey(texts[7]).createExtension(new StringKeyStorage.Fixed(texts[8], (competitor == null ? project.getDomain() : competitor.getURL()).getUnicodeHost())).createExtension(new StringKeyStorage.Fixed(texts[6], positionsLimit))), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    @Override
    protected MozillaPanel getMozillaPanel() {
        return browserPanel;
    }

    /**
     * This method is static and reads no instance state. Link clicks are handled by
     * LocalFilesOnlyClickListener, and both visibility modes are forced hidden.
     */
    protected static MozillaPanel createBrowserPanel() {
        AbstractWebBrowserPanelController.LocalFilesOnlyClickListener localFilesOnlyClickListener = new AbstractWebBrowserPanelController.LocalFilesOnlyClickListener();
        return new CachedResultsMozillaPanel(MozillaPanel.VisibilityMode.FORCED_HIDDEN, MozillaPanel.VisibilityMode.FORCED_HIDDEN, localFilesOnlyClickListener);
    }

    @Override
    protected void refreshData() throws Exception {
        SearchEngineType[] searchEngines = getProvider(UseSearchEngineListInfoProvider.class).getUseSearchEngineList().getSearchEngineTypes();
        resultsView.setSearchEngines(searchEngines);

        Keywords keywords = getProvider(KeywordsInfoProvider.class).getKeywords();
        // If there are no keywords, the query box gets an empty array rather than null; a set
        // enabled flag also empties it.
        if (keywords != null) {
            List<Keyword> keywordList = keywords.getKeywordsList().getList();
            resultsView.setQueries(keywordList.toArray(new Keyword[keywordList.size()]));

            if (enabled) {
                resultsView.setQueries(new Keyword[0]);
            }
        } else {
            resultsView.setQueries(new Keyword[0]);
        }

        // Selections are made after the lists are filled, so the stored engine and keyword can be
        // found among the items.
        resultsView.setSelectedSearchEngine(searchEngineType);
        resultsView.setSelectedQuery(keyword);

        // The project must be read before loadCachedPage, which dereferences it.
        project = (RankTrackerProject) getProvider(ProjectInfoProvider.class).getProject();

        loadCachedPage();
    }

    /**
     * This only stores the values; nothing is shown until refreshData or reloadCachedPage runs.
     */
    public void set(SearchEngineType searchEngine, Keyword query, Competitor competitor, Position position) {
        keyword = query;
        searchEngineType = searchEngine;
        this.competitor = competitor;
        this.position = position;
    }

    /**
     * Defaults are the not-found position for the configured limit, the current time and the URL
     * in texts[2]. With a stored position, the date comes from its check date, and the URL is
     * rebuilt for the page containing it. That URL and the position number also name the cache
     * file.
     */
    private void loadCachedPage() {
        boolean wasEnabled = enabled;
        if (resultsView != null) {
            KeywordTrackingSettings settings = project.getKeywords().getKeywordTrackingSettings();
            int positionNumber = KeywordPosition.getNotFoundPosition(settings.getKeywordsSearchLimits().getPositionsLimit());
            long date = System.currentTimeMillis();
            String pageURL = texts[2];
            String query = keyword.getQuery();
            int position = -1;
            if (this.position != null) {
                positionNumber = this.position.getPosition();
                date = this.position.getCheckDate().getTime();
                // The strategy, with DC turned off, goes into the settings provider used to look
                // up the engine for searchEngineType.
                SearchEngineHumanEmulationStrategy strategy = new SearchEngineHumanEmulationStrategy(null);
                strategy.setUseDC(false);
                SearchEngineSettingsProvider settingsProvider = new SearchEngineSettingsProvider(strategy, project, settings.isGoogleAutoCorrect(), null);
                DirectSearchEngine directSearchEngine = (DirectSearchEngine) SearchEngineList.getInstance().get(settingsProvider, searchEngineType);
                try {
                    WebBasedSearchEngine.WebBasedSearchEngineParser parser = directSearchEngine.getQueryParser();
                    SearchEnginePagination.PerPage perPage = settings.getPerPage();
                    // The per-page setting is resolved against the parser's own links-per-page
                    // value.
                    int linksPerPage = perPage.getPerPage(parser.getLinksPerPage());
                    int pageNumber;
                    if (!KeywordPosition.isPositionNotFound(positionNumber)) {
                        // This gives a zero-based page index. For example, position 25 with 10
                        // links per page gives (25 - 1) / 10 = 2, and position 10 gives 9 / 10 =
                        // 0.
                        pageNumber = (positionNumber - 1) / linksPerPage;
                    } else {
                        pageNumber = 0;
                        if (wasEnabled) {
                            pageNumber = (positionNumber - 1) / linksPerPage;
                        }
                    }
                    SearchEngineQuery.Keyword searchQuery = new SearchEngineQuery.Keyword(query, perPage, pageNumber, settings.isUseUniversalSearch());
                    pageURL = parser.getSearchQueryURL(searchQuery).toString();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // The positions box is refilled on every load, but a selection is made only when a
            // position is stored.
            resultsView.setPositions(getPositions());
            if (this.position != null) {
                resultsView.setSelectedPositions(this.position);
            }
            resultsView.setSelectedSearchEngine(searchEngineType);
            resultsView.setSelectedQuery(keyword);
            resultsView.setDate(date);
            resultsView.setURL(pageURL);

            // The folder is keyed by the competitor URL or the project domain. The encoded file
            // name joins the engine type, query, position number and, for a competitor, its short
            // name with '_', so each combination has its own file.
            File cacheFolder = ApplicationIOUtils.getCacheFolder(getApplicationController(), competitor == null ? project.getDomain() : competitor.getURL());
            File resultFile = new File(cacheFolder, IOUtils.encode(searchEngineType.getType() + '_' + query + '_' +
                    positionNumber + (competitor == null ? "" : '_' + competitor.getShortName())));

            String html = null;
            // The state starts as texts[1] and becomes texts[5] only if the file starts with
            // texts[4], lacks texts[3] and parses as XML with external general entities turned
            // off.
            String pageState = texts[1];
            if (resultFile.exists()) {
                try {
                    html = IOUtils.loadFromUTF8(resultFile);
                    if (html.startsWith(texts[4]) && !html.contains(texts[3])) {
                        try {
                            SAXParserFactory factory = SAXParserFactory.newInstance();
                            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            SAXParser parser = factory.newSAXParser();
                            parser.parse(new InputSource(new StringReader(html)), new DefaultHandler());
                            pageState = texts[5];
                        } catch (Exception e) {
                            // html not well-formed
                        }
                    }

                    // Pages that did not pass that check get the home page of pageURL inserted
                    // through StringUtil.insertBaseURL.
                    if (!pageState.equals(texts[5])) {
                        UnicodeURL homePage = StringUtil.getHomePage(new UnicodeURL(pageURL));
                        html = StringUtil.insertBaseURL(html, homePage.toString(), false);
                    }
                } catch (IOException e) {
                    // On a read failure, an error message is wrapped between htmlHeader and
                    // texts[0]; a set enabled flag drops it instead.
                    html = htmlHeader + errorKey.getString() + texts[0];
                    if (wasEnabled) {
                        html = null;
                    }
                }
            }
            final String finalStatus = pageState;
            final String finalHtml;
            // With no HTML, a message page is generated. It uses the not-found text, with the
            // non-top report position and the query, when a position is stored and is not found;
            // otherwise it uses the page text with the engine name and query.
            if (html == null) {
                finalHtml = htmlHeader +
                        (this.position != null && KeywordPosition.isPositionNotFound(positionNumber) ?
                                notFoundKey.getString(new Object[]{KeywordPosition.getNonTopReportPosition(positionNumber), query}) :
                                pageKey.getString(new Object[]{searchEngineType.getName(), keyword.getQuery()})
                        ) + texts[0];
            } else
                finalHtml = html;
            // Display is deferred through ThreadSafeUtil.invokeLater. If pageURL is empty, the
            // cache folder's URI is passed as the address instead.
            ThreadSafeUtil.invokeLater(new CachedPageDisplayTask(this, pageURL.isEmpty() ? cacheFolder.toURI().toString() : pageURL, finalStatus, finalHtml));
        }
    }

    /**
     * This returns the positions of the list's main KeywordPosition, or an empty list when there
     * is no list or no main position. For a competitor, a set enabled flag uses the project's own
     * list.
     */
    private List<Position> getPositions() {
        KeywordPositionsList positionsList;
        if (competitor != null) {
            positionsList = keyword.getCompetitorKeywordPositionsList(competitor, searchEngineType);
            if (enabled) {
                positionsList = keyword.getKeywordPositionsList(searchEngineType);
            }
        } else {
            positionsList = keyword.getKeywordPositionsList(searchEngineType);
        }
        if (positionsList != null) {
            KeywordPosition keywordPos = positionsList.getPosition();
            if (keywordPos != null) {
                return keywordPos.getPositions();
            }
        }
        return Collections.emptyList();
    }

    /**
     * These static accessors let the listener classes in this package read and write the private
     * state; each setter returns the value it assigned.
     */
    static CachedResultsPanelView getResultsView(CashedResultsPanelController controller) {
        return controller.resultsView;
    }

    static SearchEngineType getSearchEngineType(CashedResultsPanelController controller) {
        return controller.searchEngineType;
    }

    static SearchEngineType setSearchEngineType(CashedResultsPanelController controller, SearchEngineType searchEngineType) {
        return controller.searchEngineType = searchEngineType;
    }

    static Position setPosition(CashedResultsPanelController controller, Position position) {
        return controller.position = position;
    }

    /**
     * This gives listeners the position resolved against the current keyword, engine and
     * competitor.
     */
    static Position findPosition(CashedResultsPanelController controller) {
        return controller.resolvePosition();
    }

    /**
     * Listeners call this after changing the selection, so the page and combo boxes are rebuilt
     * from the new state.
     */
    static void reloadCachedPage(CashedResultsPanelController controller) {
        controller.loadCachedPage();
    }

    static Keyword getKeyword(CashedResultsPanelController controller) {
        return controller.keyword;
    }

    static Keyword setKeyword(CashedResultsPanelController controller, Keyword keyword) {
        return controller.keyword = keyword;
    }

    static Position getPosition(CashedResultsPanelController controller) {
        return controller.position;
    }

    static RankTrackerProject getRankTrackerProject(CashedResultsPanelController controller) {
        return controller.project;
    }

    static void showPositionNotFoundMessage(CashedResultsPanelController controller) {
        controller.checkPositionNotFound();
    }

    static MozillaPanel getBrowserPanel(CashedResultsPanelController controller) {
        return controller.browserPanel;
    }

    static {
        // The keys use texts indices 9, 11 and 10. htmlHeader puts the inactive text field color,
        // as a hex code, between two decoded pieces.
        notFoundKey = new RankTrackerStringKey(texts[9]);
        errorKey = new RankTrackerStringKey(texts[11]);
        pageKey = new RankTrackerStringKey(texts[10]);
        htmlHeader = decodeString(xorChars("")) + UiUtil.getHEXColorCode(UiUtil.getInactiveTextfieldColor()) + decodeString(xorChars(""));
    }
}
