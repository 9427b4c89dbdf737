package com.calnobex.commons.io.proxifier;

/**
 * Running queries over the program's connections.
 */
public final class Proxifier {

	/** Whether the result pages of one query may be shared by its lookups. */
	public enum CacheType {
		MULTI, NONE
	}

	private Proxifier() {
	}
}
