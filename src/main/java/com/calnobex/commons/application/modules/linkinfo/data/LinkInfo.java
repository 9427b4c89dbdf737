/*
 * An immutable, serializable value that holds a link's name, its URL and whether it is a text
 * link.
 */
package com.calnobex.commons.application.modules.linkinfo.data;

import com.calnobex.commons.util.UnicodeURL;

import java.io.Serializable;

public class LinkInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;
	private final UnicodeURL url;
	private final boolean textLink;

	public LinkInfo(String name, UnicodeURL url, boolean textLink) {
		this.name = name;
		this.url = url;
		this.textLink = textLink;
	}

	public String getName() {
		return name;
	}

	public UnicodeURL getUrl() {
		return url;
	}

	public boolean isTextLink() {
		return textLink;
	}
}
