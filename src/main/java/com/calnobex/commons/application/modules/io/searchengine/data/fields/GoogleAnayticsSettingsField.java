/*
 * Declares a record-bean field whose value is a GoogleAnalyticsSettings object and which can be
 * attached to any RecordBean type. Every instance shares the same class-level name constant, so
 * only the bean class differs between instances.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.GoogleAnalyticsSettings;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

/**
 * Field for GoogleAnalyticsSettings
 */
public class GoogleAnayticsSettingsField<T extends RecordBean> extends ModifiableField<T, GoogleAnalyticsSettings> {
    /**
     * Field name
     */
    private static final String settingsFieldName = "".intern();

    /**
     * Constructor with bean class
     * @param recordClass - bean class
     */
    public GoogleAnayticsSettingsField(Class<T> recordClass) {
        // The value class passed here ties the ModifiableField base to GoogleAnalyticsSettings
        // values.
        super(settingsFieldName, recordClass, GoogleAnalyticsSettings.class);
    }
}
