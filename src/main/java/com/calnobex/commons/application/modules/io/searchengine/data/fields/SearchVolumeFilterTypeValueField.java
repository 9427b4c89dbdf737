package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SearchVolumeFilterType;

/**
 * This is field that contains SearchVolumeFilterType element
 */
public class SearchVolumeFilterTypeValueField<T extends RecordBean> extends EnumerateValueField<T, SearchVolumeFilterType> {

    /**
     * Create Instance
     * @param name - field name
     * @param recordClass - bean class
     */
	public SearchVolumeFilterTypeValueField(String name, Class<T> recordClass) {
		super(name, recordClass, SearchVolumeFilterTypeType.TYPE);
	}
}
