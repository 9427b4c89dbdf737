/*
 * Provides connection settings whose timeout is always the constant 30000 and whose update date is
 * a new current Date on each call.
 */
package com.calnobex.commons.application.modules.io.pagereader;

import com.calnobex.commons.io.proxifier.IProxifiedConnectionSettings;

import java.util.Date;

public class ConnectionSettings implements IProxifiedConnectionSettings {

	private static final int DEFAULT_TIMEOUT = 30000;

	public int getTimeout() {
		return DEFAULT_TIMEOUT;
	}

	public Date getKBUpdateDate() {
		return new Date();
	}
}
