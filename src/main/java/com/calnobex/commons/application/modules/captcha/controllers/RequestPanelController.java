/*
 * Manages a first-in, first-out queue of requests shown one at a time in a panel, where the user
 * answers, skips, skips all or terminates. addRequest appends to captchaInfoList and refreshes the
 * view. The head of the list is the request on screen, and currentCaptchaInfo tracks it so an
 * unchanged head is not shown again. Each answer or skip removes the head, passes the result to
 * its responser, and then either shows the next request or closes the dialog once the list is
 * empty. lock guards the list and the view, and the listener classes in this package take it too.
 */
package com.calnobex.commons.application.modules.captcha.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.modules.io.captcha.CaptchaInfo;
import com.calnobex.commons.modules.io.captcha.views.RequestorInfoPanel;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.mvc.controllers.ModalDialogController;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.util.StringUtil;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Defines common behavior of request panels controllers
  */
public abstract class RequestPanelController<T> extends PanelController {

    /**Current request*/
    private CaptchaInfo currentCaptchaInfo = null;

    /**Requests queue*/
    protected List<CaptchaInfo<T, ?>> captchaInfoList = new ArrayList<CaptchaInfo<T, ?>>();

    /**Sync lock*/
    final Object lock = new Object();

    /**
     * controlState is static, so its value is shared by every panel controller, and several
     * branches below compare it with 0. panelView stays null until createView runs, and the
     * listeners in this package read it directly.
     */
    public static int controlState; protected RequestorInfoPanel<T> panelView;

    /**
     * String key for label with warning for field which would contain user's response
     */
    protected CommonsStringKey emptyFieldStringKey;

    protected RequestPanelController(CommonsStringKey emptyFieldStringKey) {
        this.emptyFieldStringKey = emptyFieldStringKey;
    }

    @Override
    protected void initController() throws Exception {

    }
    @Override
    protected LocalizedPanel createView() {
        int state = controlState;
        synchronized (lock) {
            // The panel is built and its listeners attached while holding lock, so addRequest,
            // which also holds lock, cannot refresh a half-wired view.
            panelView = createRequestorInfoPanel();
            // OK gets its listener here and is then made the default button of the dialog's root
            // pane, so pressing Enter submits the answer.
            panelView.getOkButton().addActionListener(new OkButtonActionListener(this));
            panelView.getSkippAllButton().addActionListener(new SkipAllActionListener(this));
            panelView.getSkippAllButton().addKeyListener(new SkipAllKeyListener(this));
            ((ModalDialogController)getWindowController()).getView().getRootPane().setDefaultButton(panelView.getOkButton());
            // Key presses in the answer field and mouse motion over the panel restart the skip-all
            // button's countdown while the user is active.
            panelView.getResponseTextField().addKeyListener(new ResponseFieldKeyListener(this));
            panelView.addMouseMotionListener(new PanelMouseMotionListener(this));
        }
        RequestorInfoPanel createdView = panelView;
        if (state != 0) {
            Controller.controlCounter++;
        }
        return createdView;
    }

    @Override
    protected void refreshData() throws Exception {
        updateCaptchaView();
        // Refreshing applies OK as the default button again, this time through the panel's own
        // root pane.
        panelView.getRootPane().setDefaultButton(panelView.getOkButton());
    }

    /**
     * Adds new request to queue of requests.
     * @param captchaInfo request to add
     */
    public void addRequest( final CaptchaInfo<T, ?> captchaInfo) {
        synchronized (lock) {
            captchaInfoList.add(captchaInfo);
            updateCaptchaView();
        }
    }
    /**
     * Updates Captcha request field of dialog window. 
     * 
     * @see #addRequest(com.calnobex.commons.modules.io.captcha.CaptchaInfo)
     */
    private void updateCaptchaView() {
        // This does nothing until createView has built panelView; requests queued before then are
        // shown later by refreshData. The head is shown only if it differs from
        // currentCaptchaInfo: with [A, B] queued and A on screen, adding C only updates the
        // waiting count.
        if(panelView != null) {
            if(!captchaInfoList.isEmpty()) {
                CaptchaInfo request = captchaInfoList.get(0);
                if(request != currentCaptchaInfo) {
                    panelView.showCaptcha(request, getApplicationController().getParameters().getCountdownDelay());
                    currentCaptchaInfo = request;
                }
            }
            // The waiting count is the size of the whole list, including the request on screen;
            // with [A, B] it is 2.
            panelView.setWaitingSize(captchaInfoList.size());
            UiUtil.requestFocus(panelView.getResponseTextField());
        }
    }

    /**
     * Processes user's response on some captcha.
     * @param response user's response to Captcha
     */
    private void processResponse(String response) {
        // While the dialog is active, this removes the head and passes the answer to its responser
        // (null for a skip). Once the list is empty, it clears currentCaptchaInfo so that the next
        // added request is shown, and it closes the dialog while still holding lock.
        synchronized (lock) {
            ModalDialogController controller = ((ModalDialogController)getWindowController());

            if(controller.isActive() && !captchaInfoList.isEmpty()) {
                captchaInfoList.remove(0).getCaptchaResponser().response(response);
            }
            if(captchaInfoList.isEmpty()) {
                currentCaptchaInfo = null;
                controller.close(true);
                if(controlState != 0) updateCaptchaView();
            } else {
                updateCaptchaView();
            }
        }
    }

    protected abstract RequestorInfoPanel<T> createRequestorInfoPanel();

    /**
     * This is protected so that OkButtonActionListener, in the same package, can call it.
     */
    protected void okButtonClicked() {
        okButtonClickedImpl();
    }
    private void okButtonClickedImpl() {
        String response = panelView.getResponse();

        // An empty answer raises a validation message on the answer field through requestFocus.
        // When controlState is 0, the method stops there and nothing is removed from the queue.
        if(StringUtil.isEmpty(response)) {
            requestFocus(new LocalizedValidationException(emptyFieldStringKey, panelView.getResponseTextField()));
            if(controlState == 0) return;
        }

        processResponse(response);
    }

    /**
     * Skip answers only the head request, with null, through processResponse; the next queued
     * request is then shown, or the dialog closes if none is left.
     */
    protected class SkipButtonActionListener extends ErrorProofActionListener {
        public void actionPerformedProofed(ActionEvent e) {
            processResponse(null);
        }
    }

    protected class TerminateActionListener extends ErrorProofActionListener {
        public void actionPerformedProofed(ActionEvent e) {
            terminateActionListenerImpl();
        }

        /**
         * Holding lock, this terminates queued requests from the head and then closes the dialog.
         * With controlState at 0 on entry, every queued request is terminated; otherwise the loop
         * stops after the first one.
         */
        private void terminateActionListenerImpl() {
            int state = controlState;
            synchronized (lock) {
                while(!captchaInfoList.isEmpty()) {
                    captchaInfoList.remove(0).getCaptchaResponser().terminate();
                    if(state != 0) break;
                }
                ((ModalDialogController)getWindowController()).close(true);
            }
            if (Controller.controlCounter != 0) {
                state++;
                controlState = state;
            }
        }
    }
}
