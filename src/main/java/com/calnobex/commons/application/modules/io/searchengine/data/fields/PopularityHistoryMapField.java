/*
 * Declares a modifiable record-bean field holding a PopularityHistoryMap, generic over the bean
 * class. All instances use one shared name constant, so callers supply only the bean class when
 * creating one.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.PopularityHistoryMap;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

/**
 * PopularityHistoryMapField for PopularityHistoryMap types
 */
public class PopularityHistoryMapField<T extends RecordBean> extends ModifiableField<T, PopularityHistoryMap> {
    /**
     * Field name
     */
    private final static String historyMapFieldName = "".intern();
    /**
     * Create Instance
     * @param recordClass - bean class
     */
    public PopularityHistoryMapField(Class<T> recordClass) {
        // The PopularityHistoryMap class argument sets the value type that the ModifiableField
        // base manages for this field.
        super(historyMapFieldName, recordClass, PopularityHistoryMap.class);
    }
}
