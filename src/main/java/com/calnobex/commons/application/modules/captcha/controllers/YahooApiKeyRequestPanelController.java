/*
 * Reuses the queued request panel for Yahoo API key requests, whose items are string key-value
 * entries. It passes the empty-answer warning key to the base and builds a YahooApiKeyPanelView.
 * Unlike the captcha panel, it adds no skip or terminate listeners, so only the listeners wired in
 * the base's createView apply. The key comes from a static block that runs when the class is
 * loaded.
 */
package com.calnobex.commons.application.modules.captcha.controllers;

import com.calnobex.commons.application.modules.captcha.views.YahooApiKeyPanelView;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.modules.io.captcha.views.RequestorInfoPanel;

import java.util.Map;

/**
 * Requests several Yahoo API keys
  */
public class YahooApiKeyRequestPanelController extends RequestPanelController<Map.Entry<String, String>> {

    /**
     * Constructor of <code>YahooApiKeyRequestPanelController</code>
     */
    public YahooApiKeyRequestPanelController() {
        super(new CommonsStringKey(key));
    }

    @Override
    protected RequestorInfoPanel<Map.Entry<String, String>> createRequestorInfoPanel() {
        return new YahooApiKeyPanelView();
    }

    private static final String key;

    // The string is stored XOR-masked and unmasked when the class is loaded.
    static {
        // This uses the same cyclic XOR as the other controllers, with masks 23, 36, 126, 83 and
        // 78 by index modulo 5; for example, index 6 uses 36.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 23;
                    break;
                case 1:
                    mask = 36;
                    break;
                case 2:
                    mask = 126;
                    break;
                case 3:
                    mask = 83;
                    break;
                default:
                    mask = 78;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        key = new String(chars).intern();
    }
}
