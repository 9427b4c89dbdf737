/*
 * Callback that RecordBean.set invokes on each listener after a value changes.
 */
package com.calnobex.commons.data;

import java.util.EventListener;

public interface RecordModifiedListener extends EventListener {
	void recordModified(RecordModifiedEvent<?, ?> event);
}
