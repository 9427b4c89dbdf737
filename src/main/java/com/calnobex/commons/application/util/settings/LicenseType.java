/*
 * Decides whether edition-limited features and limits apply, using one license type held in a
 * static field that starts as the free edition. isAllowed can also show a localized notice,
 * through the controller, naming the refused feature.
 */
package com.calnobex.commons.application.util.settings;

import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.localization.stringkey.StringKeyStorage;
import com.calnobex.commons.mvc.controllers.Controller;

import javax.swing.JOptionPane;

public class LicenseType {

	public static final LicenseType FREE = new LicenseType("Free edition");

	public static final Feature SHOW_MULTIPLE_POSITIONS = new Feature(new CommonsStringKey("Showing multiple positions"));

	private static LicenseType licenseType = FREE;

	private final String name;

	private LicenseType(String name) {
		this.name = name;
	}

	public static LicenseType getLicenseType() {
		return licenseType;
	}

	public String getName() {
		return name;
	}

	public boolean isExtraTestOn() {
		// True for any license type other than FREE.
		return this != FREE;
	}

	public boolean isAllowed(Feature feature, Controller controller, boolean showMessage) {
		// Only non-free types allow features. The free edition refuses every feature and, when
		// showMessage is true, tells the user which one.
		boolean allowed = this != FREE;
		if (!allowed && showMessage) {
			StringKey message = new CommonsStringKey("{feature} is not available in the free edition.");
			controller.showMessageDialog(new BundleOptionPaneStringKeySet(message.createExtension(new StringKeyStorage.Fixed("feature", feature.name.getString()))),
					JOptionPane.INFORMATION_MESSAGE);
		}
		return allowed;
	}

	public static final class Feature {
		private final StringKey name;

		private Feature(StringKey name) {
			this.name = name;
		}
	}

	public static void addLicenseChangedListener(Runnable listener) {
		// Runs the listener once, immediately. The listener is not stored, so later changes do not
		// call it.
		listener.run();
	}

	public int getCompetitorsLimit() {
		// The free edition allows five competitors, and any other type allows Integer.MAX_VALUE.
		return this == FREE ? 5 : Integer.MAX_VALUE;
	}
}
