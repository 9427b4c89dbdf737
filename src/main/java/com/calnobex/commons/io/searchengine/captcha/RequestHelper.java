/*
 * An empty type handed to CAPTCHA requestors; SearchEngineManager passes null for it.
 */
package com.calnobex.commons.io.searchengine.captcha;

public interface RequestHelper {
}
