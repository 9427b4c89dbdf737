package com.calnobex.commons.application.modules.report.data;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.application.modules.report.props.data.PersonInformation;
import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.data.Age;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.localization.util.BundleStorage;
import com.calnobex.commons.util.UnicodeURL;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The data a report template reads: the project, its domain, the customer's and the company's
 * details, the report's pages and language. Templates reach it through its public getters.
 */
public abstract class ReportData {

	private final String[] pageNames;
	private final UnicodeURL domain;
	private final PersonInformation customerInformation;
	private final PersonInformation companyInformation;
	private final String languageId = Locale.getDefault().getLanguage();
	private int currentPage;

	public ReportData(String[] pageNames, UnicodeURL domain, PersonInformation customerInformation, PersonInformation companyInformation) {
		this.pageNames = pageNames;
		this.domain = domain;
		this.customerInformation = customerInformation;
		this.companyInformation = companyInformation;
	}

	public abstract Project getProject();

	public UnicodeURL getDomain() {
		return domain;
	}

	/** The customer's details; null where the report has no customer. */
	public PersonInformation getCustomerInformation() {
		return customerInformation;
	}

	public PersonInformation getCompanyInformation() {
		return companyInformation;
	}

	/** Whether the report shows all the data; the free edition shows a sample only. */
	public boolean isShowData() {
		return LicenseType.getLicenseType() != LicenseType.FREE;
	}

	/** Index of the report page being generated. */
	public int getCurrentPage() {
		return currentPage;
	}

	/** The name of the report page with the given index, after the prefix. */
	public String getPageName(String prefix, int page) {
		return prefix + pageNames[page];
	}

	public String getLanguageId() {
		return languageId;
	}

	/** The text of the key in the bundle, in the language; the key itself where the bundle lacks it. */
	public String getString(String bundle, String languageId, String key) {
		return new BundleStorage(bundle).getString(key, new Locale(languageId));
	}

	/** A factor's value as the report prints it in the language: numbers and dates in its format. */
	public String getFormattedFactorValue(SearchEngineFactorType<?> type, String languageId, Comparable<?> value) {
		Locale locale = new Locale(languageId);
		if (value instanceof Number) {
			return NumberFormat.getInstance(locale).format(value);
		}
		if (value instanceof Date) {
			return DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format((Date) value);
		}
		return String.valueOf(value);
	}

	/**
	 * How far back a report compares the current figures.
	 */
	public static class CompareAgainstAge {

		private final Age age;

		public CompareAgainstAge(Age age) {
			this.age = age;
		}

		public Age getAge() {
			return age;
		}
	}
}
