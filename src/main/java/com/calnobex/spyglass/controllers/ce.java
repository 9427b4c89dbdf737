package com.calnobex.spyglass.controllers;

import com.calnobex.commons.util.UnicodeURL;

class ce {
	final UnicodeURL domain;

	ce(UnicodeURL domain, Object unused) {
		this.domain = domain;
	}

	public boolean equals(Object other) {
		return other instanceof ce && ((ce) other).domain.toString().equals(domain.toString());
	}

	public int hashCode() {
		return domain.toString().hashCode();
	}
}
