package com.calnobex.commons.modules.googleanalytics;

/**
 * One Google Analytics profile of an account, with the table its data is read from.
 */
public interface AnalyticsProfileData {

	String getAccountName();

	String getProfileName();

	String getTableId();
}
