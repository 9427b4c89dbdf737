/*
 * Configures the modal dialog that collects Yahoo API keys through
 * YahooApiKeyRequestPanelController. The constructor passes a title key and a dialog name from a
 * static array to the base, which builds the panel and forwards requests to it. Once the view
 * exists, it is given a fixed size and made non-resizable. The array is filled once, when the
 * class is loaded, before any constructor can use it.
 */
package com.calnobex.commons.application.modules.captcha.controllers;

import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import java.awt.Dimension;

public class YahooApiKeysRequestDialogController extends RequestDialogController {

    public YahooApiKeysRequestDialogController() {
        super(new CommonsStringKey(keys[0]), YahooApiKeyRequestPanelController.class, keys[1]);
    }

    @Override
    protected void viewCreated( LocalizedDialog view) {
        // A hard-coded size of 500 by 250 is used here, whereas the captcha dialog reads its size
        // from a property.
        view.setSize(new Dimension(500, 250));
        view.setResizable(false);
    }

    private static final String[] keys;

    // The strings are stored XOR-masked and unmasked when the class is loaded.
    static {
        // Both entries are unmasked the same way: each char is XOR-ed with one of five masks
        // chosen by its index modulo 5, and the result is interned; for example, index 9 uses 94.
        String[] decoded = new String[2];
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 102;
                    break;
                case 1:
                    mask = 119;
                    break;
                case 2:
                    mask = 58;
                    break;
                case 3:
                    mask = 126;
                    break;
                default:
                    mask = 94;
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
                    mask = 102;
                    break;
                case 1:
                    mask = 119;
                    break;
                case 2:
                    mask = 58;
                    break;
                case 3:
                    mask = 126;
                    break;
                default:
                    mask = 94;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        decoded[1] = new String(chars).intern();
        keys = decoded;
    }
}
