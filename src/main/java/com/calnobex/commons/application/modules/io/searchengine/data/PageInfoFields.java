/*
 * Defines fields that read a page's title, description and keywords, and a factory for fields that
 * reach such a page value through a record's PopularityMap. A PopularityField takes the
 * EXTRA_PAGE_INFO factor from the map, gets its PageInfo and applies the given page field to it.
 * It gives null when the factor or its value is absent. Its key joins the factor key and the page
 * field's key with a dot.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.Accessor;
import com.calnobex.commons.data.field.CalculatedStringField;
import com.calnobex.commons.data.field.CompositTypeField;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.PageInfo;

public class PageInfoFields {
	/**
	 * The value is computed from the PageInfo on each read rather than stored.
	 */
	public static final Field<PageInfo, String> TITLE_FIELD = new CalculatedStringField<PageInfo>("") {
		private static final long serialVersionUID = 1L;

		public Object getObject(Object record) {
			return ((PageInfo) record).getTitle();
		}
	};
	public static final Field<PageInfo, String> DESCRIPTION_FIELD = new CalculatedStringField<PageInfo>("") {
		private static final long serialVersionUID = 1L;

		public Object getObject(Object record) {
			return ((PageInfo) record).getDescription();
		}
	};
	public static final Field<PageInfo, String> KEYWORDS_FIELD = new CalculatedStringField<PageInfo>("") {
		private static final long serialVersionUID = 1L;

		public Object getObject(Object record) {
			return ((PageInfo) record).getKeywords();
		}
	};

	public static <H extends RecordBean, V> PopularityField<H, V> createPopularityField(Field<H, PopularityMap> mapField, Field<PageInfo, V> pageInfoField) {
		return new PopularityField<H, V>(mapField, pageInfoField);
	}

	public static class PopularityField<H, V> extends CompositTypeField<H, PopularityMap, V> {
		private static final long serialVersionUID = 1L;

		PopularityField(Field<H, PopularityMap> mapField, final Field<PageInfo, V> pageInfoField) {
			super(mapField, new Accessor<PopularityMap, V>() {
				private static final long serialVersionUID = 1L;

				@SuppressWarnings("unchecked")
				public V getValue(PopularityMap map) {
					SearchEngineFactor<PageInfo> factor = map.getFactor(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE);
					PageInfo pageInfo = factor == null ? null : factor.getFactorValue();
					return pageInfo == null ? null : (V) pageInfoField.getObject(pageInfo);
				}

				public String getKey() {
					return SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE.getKey() + '.' + pageInfoField.getKey();
				}
			});
		}

		/**
		 * Returns itself typed as a plain Field<H, V>, for callers that need that type.
		 */
		public Field<H, V> getThisField() {
			return this;
		}
	}
}
