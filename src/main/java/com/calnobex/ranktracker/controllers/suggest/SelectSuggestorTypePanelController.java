/*
 * Wizard page where the user picks a keyword suggestor type from a combo box, next to a card area
 * holding that suggestor's own panel. Each choice goes through updateKeywordSuggestor. That method
 * shows the type's description, looks up the suggestor in KeywordSuggestorList and stores it in
 * KeywordSuggestInfoProvider. It then invalidates the card sub-controller so the card follows the
 * new suggestor. The chosen suggestor also decides the next page through
 * KeywordSuggestorControllersMap. updateKeywordSuggestor uses cardController, so initController
 * has to have run before createView.
 */
package com.calnobex.ranktracker.controllers.suggest;

import com.calnobex.commmons.io.suggestors.controllers.KeywordSuggestorControllersMap;
import com.calnobex.commons.application.modules.io.searchengine.controllers.KeywordSuggestInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.keyword.suggestors.KeywordSuggestor;
import com.calnobex.commons.io.searchengine.keyword.suggestors.KeywordSuggestorList;
import com.calnobex.commons.io.searchengine.keyword.suggestors.KeywordSuggestorType;
import com.calnobex.commons.mvc.controllers.CardController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.calnobex.ranktracker.views.suggest.SelectSuggestorTypePanelView;

public class SelectSuggestorTypePanelController extends WizardPanelController {
    private SelectSuggestorTypePanelView panelView;
    private CardController cardController;
    /**
     * Last suggestor chosen through updateKeywordSuggestor; getNextController reads it, so it
     * stays null until the view is built.
     */
    private KeywordSuggestor keywordSuggestor;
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
                            key = 20;
                            break;
                        case 1:
                            key = 13;
                            break;
                        case 2:
                            key = 122;
                            break;
                        case 3:
                            key = 109;
                            break;
                        default:
                            key = 115;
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

    protected void initController() throws Exception {
        // The sub-controller is kept so updateKeywordSuggestor can invalidate it after each
        // choice.
        this.cardController = (CardController)this.createSubController(SelectSuggestorTypeCardController.class, new SuggestorTypeCardContainer(this));
    }

    protected LocalizedPanel createView() {
        this.panelView = new SelectSuggestorTypePanelView();
        // The listener is attached before the first update, so later combo changes also go through
        // updateKeywordSuggestor.
        this.panelView.getSuggestTypeComboBox().addActionListener(new SuggestTypeActionListener(this));
        // Runs once here so that the provider, the label and the card match the combo's initial
        // selection as soon as the view exists.
        this.updateKeywordSuggestor();
        return this.panelView;
    }

    private void updateKeywordSuggestor() {
        // The combo must have a selected item here, since both the description and the suggestor
        // are taken from it.
        KeywordSuggestorType selectedKeywordSuggestorType = (KeywordSuggestorType)this.panelView.getSuggestTypeComboBox().getSelectedItem();
        this.panelView.getSuggestTypeMultiLineLabel().setText(selectedKeywordSuggestorType.getDescription());
        KeywordSuggestInfoProvider dataProvider = this.getProvider(KeywordSuggestInfoProvider.class);
        this.keywordSuggestor = KeywordSuggestorList.getInstance().getKeywordSuggestor(selectedKeywordSuggestorType);
        dataProvider.setKeywordSuggestor(this.keywordSuggestor);
        // Marks the card controller's data as stale so that its card follows the suggestor just
        // stored.
        this.cardController.invalidateData();
    }

    protected void refreshData() throws Exception {
        KeywordSuggestInfoProvider dataProvider = this.getProvider(KeywordSuggestInfoProvider.class);
        // Selects the combo item matching the provider's suggestor type; the provider must already
        // hold a suggestor, which updateKeywordSuggestor sets during createView.
        this.panelView.getSuggestTypeComboBox().setSelectedItem(dataProvider.getKeywordSuggestor().getType());
    }

    public Class<? extends WizardPanelController> getNextController() {
        // The successor varies with the chosen suggestor and is looked up from the field, not from
        // the provider.
        return KeywordSuggestorControllersMap.getNextWizardControllerClass(this.keywordSuggestor);
    }

    protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
        return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(HEADER_KEY));
    }

    /**
     * Static package-private accessors let helpers in this package, such as the listener built in
     * createView, reach the private view and rerun the update.
     */
    static SelectSuggestorTypePanelView getPanelView(SelectSuggestorTypePanelController controller) {
        return controller.panelView;
    }

    static void refreshSuggestor(SelectSuggestorTypePanelController controller) {
        controller.updateKeywordSuggestor();
    }
}
