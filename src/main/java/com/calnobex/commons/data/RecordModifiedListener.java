package com.calnobex.commons.data;

import java.util.EventListener;

/**
 * Told of each field of a record that takes a new value.
 */
public interface RecordModifiedListener extends EventListener {
	void recordModified(RecordModifiedEvent<?, ?> event);
}
