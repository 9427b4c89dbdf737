/*
 * Field whose UnicodeURL value lives in a RecordBean's value map under this field's identity.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.util.UnicodeURL;

public class URLValueField<T> extends RecordBeanField<T, UnicodeURL> {
	private static final long serialVersionUID = 1L;

	public URLValueField(String name, Class<T> recordClass) {
		super(name, recordClass);
	}
}
