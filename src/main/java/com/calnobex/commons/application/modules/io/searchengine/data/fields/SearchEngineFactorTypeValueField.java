package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.fields.types.SearchEngineFactorTypeType;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

/**
 * This is field that contains SearchEngineFactorType element
 */
public class SearchEngineFactorTypeValueField<T extends RecordBean> extends EnumerateValueField<T, SearchEngineFactorType<? extends Comparable>> {
    /**
     * Crete Instance
     * @param name - field name
     * @param recordClass - bean class
     */
	public SearchEngineFactorTypeValueField(String name, Class<T> recordClass) {
		super(name, recordClass, SearchEngineFactorTypeType.TYPE);
	}
}
