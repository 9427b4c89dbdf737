package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.fields.types.SearchEngineTypeType;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

/**
 * This is field that contains SearchEngineType element
 */
public class SearchEngineTypeValueField<T extends RecordBean> extends EnumerateValueField<T, SearchEngineType> {
    /**
     * Create Instance
     * @param name - field name
     * @param recordClass - bean class
     */
	public SearchEngineTypeValueField(String name, Class<T> recordClass) {
		super(name, recordClass, SearchEngineTypeType.TYPE);
	}
}
