/*
 * Declares an enumerated record-bean field holding a UniversalSearchType value, usable on any
 * RecordBean type. Its name comes from a shared class constant, and its enum handling comes from
 * the shared UniversalSearchTypeType instance.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.fields.types.UniversalSearchTypeType;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.io.searchengine.searchengines.data.UniversalSearchType;

/**
 * This is UniversalSearchType field
 */
public class UniversalSearchTypeField<T extends RecordBean> extends EnumerateValueField<T, UniversalSearchType> {
    /**
     * Universal type fiels name
     */
    private static final String universalTypeFieldName = "".intern();

    /**
     * Crete Instance
     * @param recordClass - bean class
     */
    public UniversalSearchTypeField(Class<T> recordClass) {
		// Every instance of this field passes the same UniversalSearchTypeType.TYPE object to the
		// base as its value type.
		super(universalTypeFieldName, recordClass, UniversalSearchTypeType.TYPE);
	}
}
