/*
 * Declares accessors for a login, a password and a table id; no behaviour is defined.
 */
package com.calnobex.commons.io.searchengine.searchengines.data;

public interface IGoogleAnalyticsSettings {
	String getLogin();

	String getPassword();

	String getTableId();
}
