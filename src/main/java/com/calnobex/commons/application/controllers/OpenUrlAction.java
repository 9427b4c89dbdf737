/*
 * Converts the page controller's current URL to text and passes it to Platform.openURL.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.os.Platform;

import java.awt.event.ActionEvent;

class OpenUrlAction extends ErrorProofActionListener {
    final BrowserPageController browserPageController;

    OpenUrlAction(BrowserPageController browserPageController) {
        this.browserPageController = browserPageController;
    }

    public void actionPerformedProofed(ActionEvent actionEvent) {
        UnicodeURL url = browserPageController.getURL();
        // When StringUtil.isEmpty reports the URL as empty, the action does nothing and openURL is
        // not called.
        if (!StringUtil.isEmpty(url)) {
            Platform.openURL(StringUtil.toString(url));
        }
    }
}
