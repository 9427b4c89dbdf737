/*
 * String key type for scheduler texts; it passes the key unchanged to StringKey.
 */
package com.calnobex.commons.modules.scheduler.util;

import com.calnobex.commons.localization.stringkey.StringKey;

public class SchedulerStringKey extends StringKey {
	private static final long serialVersionUID = 1L;

	public SchedulerStringKey(String key) {
		super(key);
	}
}
