package com.calnobex.commons.application.util.settings;

/**
 * The licence edition and its feature gates. Every copy starts as the free edition:
 * no key is made here, and the free edition allows none of the licensed features.
 */
public class LicenseType {

	public static final LicenseType FREE = new LicenseType("Free edition");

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
}
