/*
 * A modifiable field that holds ReportApplicationData for a source record type. The static
 * initializer builds the field name once. Each constructor call passes that name, the source class
 * and ReportApplicationData.class to ModifiableField.
 */
package com.calnobex.commons.application.modules.report.data.fields;

import com.calnobex.commons.application.modules.report.data.ReportApplicationData;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

/**
 * Field with report application data
 * @param <T> field source
 */
public class ReportApplicationDataField <T extends RecordBean>extends ModifiableField<T, ReportApplicationData> {	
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
					c ^= 14;
					break;
				case 1:
					c ^= 66;
					break;
				case 2:
					c ^= 72;
					break;
				case 3:
					c ^= 44;
					break;
				default:
					c ^= 123;
				}
				chars[i] = c;
			}
			fieldName = new String(chars).intern();
		}
	}

	public ReportApplicationDataField(Class<T> sourceClass) {
		// ReportApplicationData.class is the value type that ModifiableField receives.
		super(fieldName, sourceClass, ReportApplicationData.class);
	}

	public static int changeCount = 0;
}
