package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

/**
 * PopularityMapField for PopularityMap types
 */
public class PopularityMapField<H extends RecordBean> extends ModifiableField<H, PopularityMap> {
    /**
     * Create Instance
     * @param name - field name
     * @param recordClass - bean class
     */
    public PopularityMapField(String name, Class<H> recordClass) {
        super(name, recordClass, PopularityMap.class);
    }
}
