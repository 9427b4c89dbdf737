/*
 * A modal OK dialog that hosts the cached-results panel. initController installs the panel as the
 * content pane. show(...) hands the search engine, keyword, competitor and position to that panel
 * before opening the dialog. viewCreated fixes the window at 920 by 600 pixels.
 */
package com.calnobex.ranktracker.controllers.cashed;

import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.mvc.controllers.OkDialogController;
import com.calnobex.ranktracker.data.Competitor;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.Position;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.Dimension;

public class CashedResultsDialogController extends OkDialogController {
    /**
     * Filled once by the static initializer at class load, before any constructor runs; the
     * constructor passes index 1 as the title key and index 0 to the superclass.
     */
    private static final String[] texts;

    /**
     * Assigned in initController; show dereferences it, so initController must have run before
     * show is called.
     */
    private CashedResultsPanelController panelController;

    public CashedResultsDialogController() {
        super(null, new RankTrackerStringKey(texts[1]), texts[0], true, true);
    }

    @Override
    protected void initController() throws Exception {
        panelController = setContentPane(CashedResultsPanelController.class);
    }

    @Override
    protected void refreshData() throws Exception {
    }

    /**
     * The four values are stored in the panel first, so they are in place when the dialog opens;
     * the result is whatever the inherited show() returns.
     */
    public int show(SearchEngineType searchEngine, Keyword query, Competitor competitor, Position position) {
        panelController.set(searchEngine, query, competitor, position);
        return show();
    }

    @Override
    protected void viewCreated(final LocalizedDialog localizedDialog) {
        localizedDialog.setSize(new Dimension(920, 600));
    }

    // Decodes the obfuscated string table with a repeating five-value XOR key
    static {
        String[] encoded = {"", ""};
        String[] decoded = new String[encoded.length];
        // Each character is XORed with the key chosen by its index modulo 5; for example, index 7
        // gives 7 % 5 = 2 and so key 104.
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int i = 0;
            while (i < chars.length) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 3;
                        break;
                    case 1:
                        key = 96;
                        break;
                    case 2:
                        key = 104;
                        break;
                    case 3:
                        key = 70;
                        break;
                    default:
                        key = 117;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
                i++;
            }
            // Interning makes equal decoded strings share one instance.
            decoded[n] = new String(chars).intern();
        }
        texts = decoded;
    }
}
