/*
 * Holds only the CacheType enum, and the private constructor blocks instantiation.
 */
package com.calnobex.commons.io.proxifier;

public final class Proxifier {

	public enum CacheType {
		MULTI, NONE
	}

	private Proxifier() {
	}
}
