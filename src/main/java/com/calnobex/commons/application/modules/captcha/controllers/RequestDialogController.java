/*
 * Base for modal dialogs that gather answers to queued requests. The constructor records which
 * panel controller class to use, and initController instantiates it as the content pane.
 * addRequest then forwards each request to it, so it must not be called before initialization,
 * while panelController is still null. The windowClosing hook and refreshData do nothing here; the
 * panel's buttons close the dialog through close(true).
 */
package com.calnobex.commons.application.modules.captcha.controllers;

import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.modules.io.captcha.CaptchaInfo;
import com.calnobex.commons.modules.io.captcha.controllers.IRequestDialogController;
import com.calnobex.commons.mvc.controllers.ModalDialogController;
import com.calnobex.commons.mvc.views.DialogView;

import java.awt.Window;
import java.awt.event.WindowEvent;

public abstract class RequestDialogController extends ModalDialogController implements IRequestDialogController {

    private Class<? extends RequestPanelController> panelControllerClass;

    private RequestPanelController panelController;

    protected RequestDialogController(StringKey key, Class<? extends RequestPanelController> panelControllerClass, String dialogName) {
        super(key, dialogName);
        this.panelControllerClass = panelControllerClass;
    }

    @Override
    protected void initController() throws Exception {
        // setContentPane builds the panel controller from its class and returns it; the reference
        // is kept so addRequest can forward requests to it.
        panelController = setContentPane(panelControllerClass);
    }

    @Override
    protected DialogView createView( Window owner, StringKey title) {
        return createDefaultView(owner, title, getDialogName());
    }

    @Override
    protected void refreshData() throws Exception {
        // do nothing
    }

    @Override
    protected void windowClosing( WindowEvent e) {
        // do nothing
    }

    public void show() {
        showMe();
    }

    public void addRequest( CaptchaInfo captchaInfo) {
        panelController.addRequest(captchaInfo);
    }
}
