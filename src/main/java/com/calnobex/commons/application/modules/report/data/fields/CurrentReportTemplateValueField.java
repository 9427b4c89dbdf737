/*
 * A string value field whose name is built once in the static initializer. The constructor passes
 * that name and the source class to StringValueField, so every instance shares the same field
 * name.
 */
package com.calnobex.commons.application.modules.report.data.fields;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.StringValueField;

/**
 * Field with the current report template value
 * @param <T> field source
 */
public class CurrentReportTemplateValueField <T extends RecordBean>extends StringValueField<T> {

	private static final String fieldName;

	static {
		{
			// Each character is XORed with one of five fixed keys, chosen by its index modulo 5.
			// The interned result becomes the field name.
			char[] chars = "".toCharArray(); //$NON-NLS-1$
			for(int i = 0, n = chars.length; i < n; i++) {
				char c = chars[i];
				switch(i%5) {
				case 0:
					c ^= 'm';
					break;
				case 1:
					c ^= ')';
					break;
				case 2:
					c ^= '&';
					break;
				case 3:
					c ^= ' ';
					break;
				default:
					c ^= 'w';
				}
				chars[i] = c;
			}
			fieldName = new String(chars).intern();
		}
	}

	public CurrentReportTemplateValueField(Class<T> sourceClass) {
		// fieldName is already set here, because static initialization completes before any
		// constructor runs.
		super(fieldName, sourceClass);
	}

}
