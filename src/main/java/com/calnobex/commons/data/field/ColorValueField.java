/*
 * Field whose AWT Color value lives in a RecordBean's value map.
 */
package com.calnobex.commons.data.field;

import java.awt.Color;

public class ColorValueField<T> extends RecordBeanField<T, Color> {
	private static final long serialVersionUID = 1L;

	public ColorValueField(String name, Class<T> recordClass) {
		super(name, recordClass);
	}
}
