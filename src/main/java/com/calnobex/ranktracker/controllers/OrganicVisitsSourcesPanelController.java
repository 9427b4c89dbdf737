/*
 * Shows the organic traffic sources of the current keyword in a combo box. refreshData reads the
 * keyword from KeywordInfoProvider, fills the box with the sorted source names of its organic
 * visits map and disables the box when there are none. It then selects the first entry of
 * trafficSources that appears among those names. Helpers reach the view and the list through the
 * static accessors, and the popup listener receives this controller.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.gui.locale.LocalizedComboBox;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.providers.KeywordInfoProvider;
import com.calnobex.ranktracker.views.OrganicVisitsSourcesPanelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;

public class OrganicVisitsSourcesPanelController extends PanelController
{
    private final OrganicVisitsSourcesPanelView view = new OrganicVisitsSourcesPanelView();

    /**
     * Preference order for reselection: the earliest entry that exists among the current sources
     * is the one selected.
     */
    private List<String> trafficSources = new ArrayList<String>();

    @Override
    protected LocalizedPanel createView()
    {
        view.getTrafficSourceComboBox().addPopupMenuListener(new TrafficSourcePopupListener(this));
        return view;
    }

    /**
     * binarySearch only works because refreshData sorts the sources before calling this. For
     * example, with trafficSources [b, a] and sources [a, c], b is not found, a is found, and a is
     * selected. If nothing matches, the model's own selection is kept.
     */
    private void selectMatchingSource(String[] sources, LocalizedComboBox trafficSourceComboBox) {
        for (String tSource : trafficSources) {
            if(Arrays.binarySearch(sources, tSource) >= 0){
                trafficSourceComboBox.setSelectedItem(tSource);
                break;
            }
        }
    }

    @Override
    protected void initController() throws Exception
    {
    }

    @Override
    protected void refreshData() throws Exception
    {
        KeywordInfoProvider keywordProvider = getProvider(KeywordInfoProvider.class);
        Keyword keyword = keywordProvider.getKeyword();
        // With no keyword the combo box keeps whatever it showed before.
        if(keyword != null) {
        	Set<String> sourceSet = keyword.getKeywordVisits().getKeywordOrganicVisitsMap().keySet();
            LocalizedComboBox trafficSourceComboBox = view.getTrafficSourceComboBox();
            trafficSourceComboBox.setEnabled(sourceSet.size() > 0);
        	String[] sources = sourceSet.toArray(new String[sourceSet.size()]);
        	// The sort keeps the combo box in alphabetical order and is needed by the binary
        	// search in selectMatchingSource.
        	Arrays.sort(sources);
			trafficSourceComboBox.setModel(new DefaultComboBoxModel<>(sources));
            selectMatchingSource(sources, trafficSourceComboBox);
        }
    }

    LocalizedComboBox getTrafficSourceComboBox()
    {
        return view.getTrafficSourceComboBox();
    }

    /**
     * Static accessor to the view field for helper classes.
     */
    static OrganicVisitsSourcesPanelView accessView(OrganicVisitsSourcesPanelController controller)
    {
        return controller.view;
    }

    /**
     * Static accessor that returns the live list, not a copy.
     */
    static List accessTrafficSources(OrganicVisitsSourcesPanelController controller)
    {
        return controller.trafficSources;
    }
}
