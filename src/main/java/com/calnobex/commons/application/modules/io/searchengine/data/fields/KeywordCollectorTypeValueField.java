package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.fields.types.KeywordCollectorTypeType;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorType;

/**
 * This is field that contains KeywordCollectorType element
 */
public class KeywordCollectorTypeValueField<T extends RecordBean> extends EnumerateValueField<T, KeywordCollectorType> {
    /**
     * Collector type field name
     */
    private static final String collectorTypeFieldName = "".intern();

    /**
     * Create Instance
     * @param recordClass - bean class
     */
    public KeywordCollectorTypeValueField(Class<T> recordClass) {
		super(collectorTypeFieldName, recordClass, KeywordCollectorTypeType.TYPE);
	}
}
