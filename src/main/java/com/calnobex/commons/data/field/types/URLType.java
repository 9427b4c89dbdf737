/*
 * Type for UnicodeURL values, with two shared Operation constants that test values.
 */
package com.calnobex.commons.data.field.types;

import com.calnobex.commons.data.field.types.operations.Operation;
import com.calnobex.commons.util.UnicodeURL;

import java.util.Locale;

public class URLType extends Type<UnicodeURL> {
	private static final long serialVersionUID = 1L;

	public static final Operation HOME_PAGE_OPERATION = new Operation() {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean accept(Object value, Object parameter) {
			if (!(value instanceof UnicodeURL)) {
				return false;
			}
			UnicodeURL url = (UnicodeURL) value;
			// Accepts only a bare host: the path is empty or "/" and there is no query. A path of
			// "/a" is rejected, and values that are not UnicodeURL are rejected.
			return (url.getPath().isEmpty() || url.getPath().equals("/")) && url.getQuery() == null;
		}
	};

	public static final Operation CONTAINS_OPERATION = new Operation() {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean accept(Object value, Object parameter) {
			if (value == null || parameter == null) {
				return false;
			}
			// A case-insensitive substring test after ROOT-locale lowercasing, using the Unicode
			// form of URLs and toString otherwise; null on either side gives false.
			String text = value instanceof UnicodeURL ? ((UnicodeURL) value).toUnicodeString() : value.toString();
			return text.toLowerCase(Locale.ROOT).contains(parameter.toString().toLowerCase(Locale.ROOT));
		}
	};

	@Override
	public Class<UnicodeURL> getFieldClass() {
		return UnicodeURL.class;
	}
}
