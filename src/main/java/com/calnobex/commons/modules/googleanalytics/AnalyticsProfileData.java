/*
 * Read-only view of one analytics profile: its account name, profile name and table id.
 */
package com.calnobex.commons.modules.googleanalytics;

public interface AnalyticsProfileData {

	String getAccountName();

	String getProfileName();

	String getTableId();
}
