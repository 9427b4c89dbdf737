package com.calnobex.commons.modules.googleanalytics;

import java.util.List;

/**
 * Gives wizard pages the Google Analytics login and the profiles fetched with it.
 */
public interface GoogleAnalyticsAccountInfoProvider {

	String getLogin();

	void setLogin(String login);

	String getPassword();

	void setPassword(String password);

	List<AnalyticsProfileData> getAnalyticsProfileData();

	void setAnalyticsProfileData(List<AnalyticsProfileData> analyticsProfileData);
}
