/*
 * Popup menu with two localized items, the cached-results item followed by the browser item;
 * callers fetch them through the getters to attach actions.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.commons.gui.locale.LocalizedPopupMenu;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class RankPopupMenu extends LocalizedPopupMenu {
    /**
     * Created in the field initializer, so it already exists when the constructor adds it as the
     * first entry.
     */
    private LocalizedMenuItem cashedResultsMenuItem = new LocalizedMenuItem(new
            RankTrackerStringKey(""), "");
    private LocalizedMenuItem browserMenuItem;

    public RankPopupMenu() {

        UiUtil.addMenuItem(this, cashedResultsMenuItem);

        browserMenuItem = new LocalizedMenuItem(new
                RankTrackerStringKey(""), "");
        UiUtil.addMenuItem(this, browserMenuItem);
    }

    public LocalizedMenuItem getCashedResultsMenuItem() {
        return cashedResultsMenuItem;
    }

    public LocalizedMenuItem getBrowserMenuItem() {
        return browserMenuItem;
    }
}
