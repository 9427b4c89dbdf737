/*
 * Map key wrapping a UnicodeURL, with equality and hash both taken from the URL's string form. Two
 * distinct URL objects with equal text therefore match.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.util.UnicodeURL;

class DomainKey {
	final UnicodeURL domain;

	DomainKey(UnicodeURL domain) {
		this.domain = domain;
	}

	public boolean equals(Object other) {
		return other instanceof DomainKey && ((DomainKey) other).domain.toString().equals(domain.toString());
	}

	public int hashCode() {
		return domain.toString().hashCode();
	}
}
