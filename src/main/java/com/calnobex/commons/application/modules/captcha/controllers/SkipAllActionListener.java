package com.calnobex.commons.application.modules.captcha.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.modules.io.captcha.CaptchaInfo;
import com.calnobex.commons.mvc.controllers.ModalDialogController;

import java.awt.event.ActionEvent;

/**
 * Handles the skip-all button: holding the controller's lock, it removes queued requests from the
 * head, calls skipAll on each responser, and then closes the dialog.
 */
class SkipAllActionListener extends ErrorProofActionListener {
    SkipAllActionListener(RequestPanelController requestPanelController) {
        this.requestPanelController = requestPanelController;
    }

    final RequestPanelController requestPanelController;

    public void actionPerformedProofed(ActionEvent e) {
        // The state is read once before locking. When it is 0, the loop drains the whole list;
        // otherwise it stops after the first request. The dialog is closed even when the list was
        // already empty.
        int state = RequestPanelController.controlState;
        synchronized (requestPanelController.lock) {
            while(!requestPanelController.captchaInfoList.isEmpty()) {
                ((CaptchaInfo) requestPanelController.captchaInfoList.remove(0)).getCaptchaResponser().skipAll();
                if(state != 0) break;
            }
            ((ModalDialogController)requestPanelController.getWindowController()).close(true);
        }
    }
}
