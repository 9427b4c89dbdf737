/*
 * Validation failure that carries a localized message key set and the component whose value
 * failed. Every constructor chains to the four-argument one, which takes the exception message
 * from the key set.
 */
package com.calnobex.commons.application.modules.validation;

import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.validation.ValidationException;

import java.awt.Component;

public class LocalizedValidationException extends ValidationException {

	private final BundleOptionPaneStringKeySet keySet;
	private final Component component;

	public LocalizedValidationException(StringKey key) {
		this(key, null);
	}

	public LocalizedValidationException(StringKey key, Component component) {
		// A null key gives a null key set and therefore a null message, without throwing here.
		this(key == null ? null : new BundleOptionPaneStringKeySet(key), component, null);
	}

	public LocalizedValidationException(BundleOptionPaneStringKeySet keySet, Component component) {
		this(keySet, component, null);
	}

	public LocalizedValidationException(BundleOptionPaneStringKeySet keySet, Component component, Throwable cause) {
		// The message is derived inside the super call because super must run before the fields
		// are set.
		super(keySet == null ? null : keySet.getMessage(), cause);
		this.keySet = keySet;
		this.component = component;
	}

	public BundleOptionPaneStringKeySet getKeySet() {
		return keySet;
	}

	public Component getComponent() {
		return component;
	}
}
