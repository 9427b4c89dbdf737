package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.MatchType;

/**
 * This is field that contains MatchType element
 */
public class MatchTypeValueField<T extends RecordBean> extends EnumerateValueField<T, MatchType> {
    /**
     * Crearte Instance
     * @param name - field name
     * @param recordClass - bean class
     */
	public MatchTypeValueField(String name, Class<T> recordClass) {
		super(name, recordClass, MatchTypeType.TYPE);
	}
}
