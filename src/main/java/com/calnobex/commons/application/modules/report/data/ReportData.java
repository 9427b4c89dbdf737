/*
 * Abstract holder of the values that report templates draw on: the domain, customer and company
 * information, page names, the current page, and locale-aware helpers for strings, numbers and
 * dates. Subclasses supply the project. The language id is taken from the default locale when the
 * object is built.
 */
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

public abstract class ReportData {

	private final String[] pageNames;
	private final UnicodeURL domain;
	private final PersonInformation customerInformation;
	private final PersonInformation companyInformation;
	/**
	 * Read once at construction, so later changes to the default locale do not affect this object.
	 */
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

	public PersonInformation getCustomerInformation() {
		return customerInformation;
	}

	public PersonInformation getCompanyInformation() {
		return companyInformation;
	}

	/**
	 * Data is shown for every license type except FREE.
	 */
	public boolean isShowData() {
		return LicenseType.getLicenseType() != LicenseType.FREE;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * Joins the prefix and the stored name, and page must be a valid index into pageNames. For
	 * example, prefix "report-" and a page named "summary" give "report-summary".
	 */
	public String getPageName(String prefix, int page) {
		return prefix + pageNames[page];
	}

	public String getLanguageId() {
		return languageId;
	}

	public String getString(String bundle, String languageId, String key) {
		// A new BundleStorage is built on every call, with a locale made from the language id
		// alone.
		return new BundleStorage(bundle).getString(key, new Locale(languageId));
	}

	/**
	 * Numbers and dates are formatted for the given language, so 1234.5 with "de" gives "1.234,5".
	 * Any other value, null included, goes through String.valueOf, which turns null into "null".
	 */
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
