package com.calnobex.commons.application.modules.captcha.controllers;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Restarts the skip-all button's countdown whenever a key is pressed in the answer field, reading
 * panelView from the controller; key-typed and key-released events are ignored.
 */
class ResponseFieldKeyListener implements KeyListener {
    ResponseFieldKeyListener(RequestPanelController requestPanelController) {
        this.requestPanelController = requestPanelController;
    }

    final RequestPanelController requestPanelController;

    @Override
    public void keyTyped( KeyEvent e) {

    }

    @Override
    public void keyPressed( KeyEvent e) {
        requestPanelController.panelView.getSkippAllButton().resetCountdown();
    }

    @Override
    public void keyReleased( KeyEvent e) {

    }
}
