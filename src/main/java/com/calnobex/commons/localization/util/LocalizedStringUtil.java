/*
 * Holds two shared localized placeholder strings. Each is built once as a static constant from a
 * commons string key and reused by every caller.
 */
package com.calnobex.commons.localization.util;

import com.calnobex.commons.localization.stringkey.CommonsStringKey;

public class LocalizedStringUtil {

	public static final CachedLocalizedString NOT_YET_CHECKED = new CachedLocalizedStringKey(new CommonsStringKey("Not yet checked"));
	public static final CachedLocalizedString NA_STRING = new CachedLocalizedStringKey(new CommonsStringKey("n/a"));
}
