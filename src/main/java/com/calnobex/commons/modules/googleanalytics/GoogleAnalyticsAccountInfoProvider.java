/*
 * Mutable contract for a login, a password and the list of analytics profiles available under that
 * account.
 */
package com.calnobex.commons.modules.googleanalytics;

import java.util.List;

public interface GoogleAnalyticsAccountInfoProvider {

	String getLogin();

	void setLogin(String login);

	String getPassword();

	void setPassword(String password);

	List<AnalyticsProfileData> getAnalyticsProfileData();

	void setAnalyticsProfileData(List<AnalyticsProfileData> analyticsProfileData);
}
