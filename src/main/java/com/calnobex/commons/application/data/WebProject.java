/*
 * A project for one web site, named after the site's Unicode host. It holds the search engines to
 * use, their factors and the analytics settings as modifiable fields. One constructor loads from a
 * database, and the other builds a new project from engine and factor defaults.
 */
package com.calnobex.commons.application.data;

import com.calnobex.commons.application.modules.io.searchengine.data.GoogleAnalyticsSettings;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.GoogleAnayticsSettingsField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.UseSearchEngineFactorsListField;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Identifier;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.util.UnicodeURL;

public abstract class WebProject extends Project {

	private static final long serialVersionUID = 1L;

	/**
	 * Shared field descriptors, one per setting, that set and get use to read and write each
	 * project's values.
	 */
	private static final ModifiableField<WebProject, UseSearchEngineList> useSearchEngineListField = new ModifiableField<WebProject, UseSearchEngineList>("", WebProject.class, UseSearchEngineList.class);
	private static final UseSearchEngineFactorsListField<WebProject> useSearchEngineFactorsField = new UseSearchEngineFactorsListField<WebProject>(WebProject.class);
	private static final GoogleAnayticsSettingsField<WebProject> googleAnalyticsSettingsField = new GoogleAnayticsSettingsField<WebProject>(WebProject.class);

	protected WebProject(Database database, Identifier identifier) {
		super(database, identifier);
	}

	/**
	 * Builds a new project; because it calls no other constructor explicitly, Project's
	 * no-argument constructor runs first.
	 */
	protected WebProject(UseSearchEngineList.DefaultEngines defaultEngines, UseSearchEngineFactorList.DefaultSearchEnginesFactors defaultFactors) {
		set(useSearchEngineListField, new UseSearchEngineList(this, defaultEngines));
		set(useSearchEngineFactorsField, new UseSearchEngineFactorList(this, defaultFactors));
		set(googleAnalyticsSettingsField, new GoogleAnalyticsSettings(this));
	}

	public abstract UnicodeURL getDomain();

	public abstract void setDomain(UnicodeURL domain);

	public String getProjectName() {
		// A project with no domain yet gets an empty name, which toString returns as well.
		return getDomain() == null ? "" : getDomain().getUnicodeHost();
	}

	public UseSearchEngineList getUseSearchEngineList() {
		return (UseSearchEngineList) get(useSearchEngineListField);
	}

	public UseSearchEngineFactorList getUseSearchEngineFactorList() {
		return (UseSearchEngineFactorList) get(useSearchEngineFactorsField);
	}

	public GoogleAnalyticsSettings getGoogleAnalyticsSettings() {
		return (GoogleAnalyticsSettings) get(googleAnalyticsSettingsField);
	}
}
