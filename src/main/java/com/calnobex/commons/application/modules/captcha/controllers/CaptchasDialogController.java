/*
 * Configures the modal dialog that hosts the captcha request panel. It passes a title key and a
 * dialog name to the shared request dialog base and names CaptchasPanelController as the panel to
 * build. After the view is created, it sizes the dialog from a property, revalidates the root pane
 * so the new size is laid out, and then locks the size. The title key and dialog name come from a
 * static array that is filled once, when the class is loaded.
 */
package com.calnobex.commons.application.modules.captcha.controllers;

import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

public class CaptchasDialogController extends RequestDialogController {

    /**
     * Constructs the instace of the controller
     */
    public CaptchasDialogController() {
        // keys[0] becomes the localized title and keys[1] the dialog name; the static block sets
        // both before any constructor can run.
        super(new CommonsStringKey(keys[0]), CaptchasPanelController.class, keys[1]);
    }

    @Override
    protected void viewCreated( LocalizedDialog view) {
        view.setSizeFromProperty();
        // Revalidation follows the size change so that layout is recomputed for the new bounds
        // before the dialog is fixed in size.
        view.getRootPane().revalidate();
        view.setResizable(false);
    }

    private static final String[] keys;

    // The strings are stored XOR-masked and unmasked when the class is loaded.
    static {
        // Each entry is produced by XOR-ing each char with a mask chosen by its index modulo 5, so
        // the five masks repeat in a cycle; for example, index 7 uses the mask for position 2,
        // which is 35. intern() makes equal strings share one instance.
        String[] decoded = new String[2];
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 100;
                    break;
                case 1:
                    mask = 12;
                    break;
                case 2:
                    mask = 35;
                    break;
                case 3:
                    mask = 74;
                    break;
                default:
                    mask = 90;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        decoded[0] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 100;
                    break;
                case 1:
                    mask = 12;
                    break;
                case 2:
                    mask = 35;
                    break;
                case 3:
                    mask = 74;
                    break;
                default:
                    mask = 90;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        decoded[1] = new String(chars).intern();
        keys = decoded;
    }
}
