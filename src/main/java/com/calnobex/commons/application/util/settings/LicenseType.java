package com.calnobex.commons.application.util.settings;

import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.localization.stringkey.StringKeyStorage;
import com.calnobex.commons.mvc.controllers.Controller;

import javax.swing.JOptionPane;

/**
 * The licence edition and its feature gates. Every copy starts as the free edition:
 * no key is made here, and the free edition allows none of the licensed features.
 */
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

	/**
	 * Whether the licence enables the extra test features.
	 */
	public boolean isExtraTestOn() {
		return this != FREE;
	}

	/**
	 * Whether the edition has the feature. Where it hasn't and {@code showMessage} is set, the controller tells the user.
	 */
	public boolean isAllowed(Feature feature, Controller controller, boolean showMessage) {
		boolean allowed = this != FREE;
		if (!allowed && showMessage) {
			StringKey message = new CommonsStringKey("{feature} is not available in the free edition.");
			controller.showMessageDialog(new BundleOptionPaneStringKeySet(message.createExtension(new StringKeyStorage.Fixed("feature", feature.name.getString()))),
					JOptionPane.INFORMATION_MESSAGE);
		}
		return allowed;
	}

	/**
	 * A feature of the licensed editions.
	 */
	public static final class Feature {
		private final StringKey name;

		private Feature(StringKey name) {
			this.name = name;
		}
	}

	/**
	 * Registers a listener of licence changes: it is told the licence in force now. No key can be
	 * entered here, so the free edition never changes later, and the listener is not kept.
	 */
	public static void addLicenseChangedListener(Runnable listener) {
		listener.run();
	}

	/** How many competitors a project may have in this edition. */
	public int getCompetitorsLimit() {
		return this == FREE ? 5 : Integer.MAX_VALUE;
	}
}
