/*
 * A modifiable field that holds ReportProjectData for a source record type. The static initializer
 * builds the field name once. Each constructor call passes that name, the source class and
 * ReportProjectData.class to ModifiableField.
 */
package com.calnobex.commons.application.modules.report.data.fields;

import com.calnobex.commons.application.modules.report.data.ReportProjectData;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

/**
 * Field with reports project data
 * @param <T> field source
 */
public class ReportProjectDataField <T extends RecordBean>extends ModifiableField<T, ReportProjectData> {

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
					c ^= '$';
					break;
				case 1:
					c ^= 25;
					break;
				case 2:
					c ^= 26;
					break;
				case 3:
					c ^= 25;
					break;
				default:
					c ^= '5';
				}
				chars[i] = c;
			}
			fieldName = new String(chars).intern();
		}
	}

	public ReportProjectDataField(Class<T> sourceClass) {
		// ReportProjectData.class is the value type that ModifiableField receives.
		super(fieldName, sourceClass, ReportProjectData.class);
	}

}
