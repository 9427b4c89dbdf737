package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.RegionSearchEngineList;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

/**
 * This is field that contains RegionSearchEngineList element
 */
public class RegionSearchEngineListField<T extends RecordBean> extends ModifiableField<T, RegionSearchEngineList> {
    /**
     * Region list field name
     */
    private static final String regionListFieldName = "".intern();

    /**
     * Crete Instance
     *
     * @param recordClass - bean class
     */
    public RegionSearchEngineListField(Class<T> recordClass) {
        super(regionListFieldName, recordClass, RegionSearchEngineList.class);
    }
}
