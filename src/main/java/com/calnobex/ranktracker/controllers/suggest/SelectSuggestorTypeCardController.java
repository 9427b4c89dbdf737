/*
 * Card sub-controller that shows the panel registered in KeywordSuggestorControllersMap for the
 * suggestor currently stored in KeywordSuggestInfoProvider.
 */
package com.calnobex.ranktracker.controllers.suggest;

import com.calnobex.commmons.io.suggestors.controllers.KeywordSuggestorControllersMap;
import com.calnobex.commons.application.modules.io.searchengine.controllers.KeywordSuggestInfoProvider;
import com.calnobex.commons.mvc.controllers.CardController;
import com.calnobex.commons.mvc.controllers.StubPanelController;

public class SelectSuggestorTypeCardController extends CardController {
    protected void initController() throws Exception {
    }

    protected void refreshData() {
        KeywordSuggestInfoProvider dataProvider = this.getProvider(KeywordSuggestInfoProvider.class);
        Class controllerClass = KeywordSuggestorControllersMap.getControllerClass(dataProvider.getKeywordSuggestor());
        // When no controller is registered for that suggestor, StubPanelController is used, so
        // showCard always receives a class.
        this.showCard(controllerClass != null ? controllerClass : StubPanelController.class);
    }
}
