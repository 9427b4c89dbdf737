package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.fields.types.CompetitionTypeType;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.CompetitionType;

/**
 * This is field that contains CompetitionType element
 */
public class CompetitionTypeValueField<T extends RecordBean> extends EnumerateValueField<T, CompetitionType> {
    /**
     * Create Instance
     * @param name - field name
     * @param recordClass - bean class
     */
	public CompetitionTypeValueField(String name, Class<T> recordClass) {
		super(name, recordClass, CompetitionTypeType.TYPE);
	}
}
