package com.calnobex.commons.application.modules.captcha.controllers;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class PanelMouseMotionListener implements MouseMotionListener {
    PanelMouseMotionListener(RequestPanelController requestPanelController) {
        this.requestPanelController = requestPanelController;
    }

    final RequestPanelController requestPanelController;

    @Override
    public void mouseDragged( MouseEvent e) {

    }

    /**
     * Invoked when the mouse cursor has been moved onto a component
     * but no buttons have been pushed.
     *
     * @param e the event to be processed
     */
    public void mouseMoved(MouseEvent e) {
        requestPanelController.panelView.getSkippAllButton().resetCountdown();
    }
}
