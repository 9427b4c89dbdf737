/*
 * Builds the captcha variant of the request panel, whose items are images. It gives the base
 * controller the key of the warning shown for an empty answer and creates a CaptchasPanelView. It
 * wires that view's skip button to answer only the current request and its terminate button to
 * terminate the queued requests. The listener classes are inner classes of RequestPanelController,
 * so they act on this controller's queue and lock.
 */
package com.calnobex.commons.application.modules.captcha.controllers;

import com.calnobex.commons.application.modules.captcha.views.CaptchasPanelView;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.modules.io.captcha.views.RequestorInfoPanel;

import java.awt.Image;

/**
 * Default panel for displaying Captcha images and requesting user input to this images
 */
public class CaptchasPanelController extends RequestPanelController<Image> {

    /**
     * Constructor of <code>CaptchasPanelController</code>
     */
    public CaptchasPanelController() {
        super(new CommonsStringKey(key));
    }

    @Override
    protected RequestorInfoPanel<Image> createRequestorInfoPanel() {
        CaptchasPanelView panelView = new CaptchasPanelView();
        // These two buttons exist only on this view, so their listeners are attached here;
        // createView in the base attaches the ones every request panel shares.
        panelView.getSkipButton().addActionListener(new SkipButtonActionListener());
        panelView.getTerminateButton().addActionListener(new TerminateActionListener());
        return panelView;
    }

    private static final String key;

    // The string is stored XOR-masked and unmasked when the class is loaded.
    static {
        // This uses the same cyclic XOR scheme as the dialog, with masks 68, 88, 37, 49 and 19 by
        // index modulo 5; for example, index 5 uses 68 again.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 68;
                    break;
                case 1:
                    mask = 88;
                    break;
                case 2:
                    mask = 37;
                    break;
                case 3:
                    mask = 49;
                    break;
                default:
                    mask = 19;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        key = new String(chars).intern();
    }
}
