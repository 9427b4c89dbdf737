package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.fields.types.CompetitionQueryTypeType;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.io.searchengine.searchengines.data.CompetitionQueryType;

/**
 * This is field that contains CompetitionQueryType element
 */
public class CompetitionQueryTypeValueField<T extends RecordBean> extends EnumerateValueField<T, CompetitionQueryType> {
    /**
     * Create Instance
     * @param css_name - field name
     * @param recordClass - bean class
     */
	public CompetitionQueryTypeValueField(String css_name, Class<T> recordClass) {
		super(css_name, recordClass, CompetitionQueryTypeType.TYPE);
	}
}
