package com.calnobex.commons.application.modules.io.pagereader;

import com.calnobex.commons.io.pagereader.IConnectionSettings;

/**
 * The application's connection settings for reading pages.
 */
public class ConnectionSettings implements IConnectionSettings {

	private static final int DEFAULT_TIMEOUT = 30000;

	public int getTimeout() {
		return DEFAULT_TIMEOUT;
	}
}
