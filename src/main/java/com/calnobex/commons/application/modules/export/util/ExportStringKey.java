/*
 * String key type for export-module texts, passing the key unchanged to StringKey.
 */
package com.calnobex.commons.application.modules.export.util;

import com.calnobex.commons.localization.stringkey.StringKey;

public class ExportStringKey extends StringKey {
	private static final long serialVersionUID = 1L;

	public ExportStringKey(String key) {
		super(key);
	}
}
