/*
 * Declares a modifiable record-bean field whose value is a SearchEnginesAPIKeys object, reusable
 * across any RecordBean type. The name comes from a fixed class constant rather than from the
 * caller.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.SearchEnginesAPIKeys;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

/**
 * API keys settings
 */
public class SearchEnginesSettingsField<T extends RecordBean> extends ModifiableField<T,SearchEnginesAPIKeys> {
    /**
     * API keys field name
     */
    private static final String apiKeysFieldName = "".intern();
    /**
     * Create Instance
     * @param recordClass - bean class
     */
    public SearchEnginesSettingsField(Class<T> recordClass) {
		// The SearchEnginesAPIKeys class fixes the field's value type in the base.
		super(apiKeysFieldName, recordClass, SearchEnginesAPIKeys.class);
	}
}
