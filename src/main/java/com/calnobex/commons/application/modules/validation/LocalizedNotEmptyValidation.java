/*
 * Checks that a field's text is not empty, and otherwise throws a LocalizedValidationException
 * carrying the stored message key and the field.
 */
package com.calnobex.commons.application.modules.validation;

import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.validation.ValidationException;

import javax.swing.JComponent;

public class LocalizedNotEmptyValidation {

	private final StringKey key;

	public LocalizedNotEmptyValidation(StringKey key) {
		this.key = key;
	}

	public void validate(JComponent field, String value) throws ValidationException {
		// What counts as empty is decided by StringUtil.isEmpty.
		if (StringUtil.isEmpty(value)) {
			throw new LocalizedValidationException(key, field);
		}
	}
}
