/*
 * Forwards OK clicks to the owning request panel controller, which reads and checks the typed
 * answer; extending ErrorProofActionListener routes the handling through actionPerformedProofed.
 */
package com.calnobex.commons.application.modules.captcha.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class OkButtonActionListener extends ErrorProofActionListener {
    OkButtonActionListener(RequestPanelController requestPanelController) {
        this.requestPanelController = requestPanelController;
    }

    final RequestPanelController requestPanelController;

    public void actionPerformedProofed(ActionEvent e) {
        requestPanelController.okButtonClicked();
    }
}
