/*
 * Holds five string settings for Google Analytics access on a record bean attached to a parent
 * record: login, password, account, profile and table id. Each value is stored under its own
 * static field descriptor and read back with a cast to String. The class implements
 * IGoogleAnalyticsSettings.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.io.searchengine.searchengines.data.IGoogleAnalyticsSettings;

public class GoogleAnalyticsSettings extends RecordBean implements IGoogleAnalyticsSettings {
	private static final long serialVersionUID = 1L;

	private static final StringValueField<GoogleAnalyticsSettings> LOGIN = new StringValueField<GoogleAnalyticsSettings>("", GoogleAnalyticsSettings.class);
	private static final StringValueField<GoogleAnalyticsSettings> PASSWORD = new StringValueField<GoogleAnalyticsSettings>("", GoogleAnalyticsSettings.class);
	private static final StringValueField<GoogleAnalyticsSettings> ACCOUNT = new StringValueField<GoogleAnalyticsSettings>("", GoogleAnalyticsSettings.class);
	private static final StringValueField<GoogleAnalyticsSettings> PROFILE = new StringValueField<GoogleAnalyticsSettings>("", GoogleAnalyticsSettings.class);
	private static final StringValueField<GoogleAnalyticsSettings> TABLE_ID = new StringValueField<GoogleAnalyticsSettings>("", GoogleAnalyticsSettings.class);

	public GoogleAnalyticsSettings(Record parent) {
		super(parent);
	}

	@Override
	public String getLogin() {
		// A non-String value stored under LOGIN would make this cast throw ClassCastException; the
		// same holds for the other getters.
		return (String) get(LOGIN);
	}

	public void setLogin(String login) {
		set(LOGIN, login);
	}

	public void setPassword(String password) {
		set(PASSWORD, password);
	}

	public void setAccount(String account) {
		set(ACCOUNT, account);
	}

	public void setProfile(String profile) {
		set(PROFILE, profile);
	}

	public void setTableId(String tableId) {
		set(TABLE_ID, tableId);
	}

	@Override
	public String getPassword() {
		return (String) get(PASSWORD);
	}

	public String getAccount() {
		return (String) get(ACCOUNT);
	}

	public String getProfile() {
		return (String) get(PROFILE);
	}

	@Override
	public String getTableId() {
		return (String) get(TABLE_ID);
	}
}
