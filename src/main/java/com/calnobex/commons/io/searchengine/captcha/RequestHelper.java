package com.calnobex.commons.io.searchengine.captcha;

/**
 * The context of the request that met a CAPTCHA, where a requestor needs it to answer.
 */
public interface RequestHelper {
}
