/*
 * Serializable URL wrapper that keeps the trimmed spec text and a lazily rebuilt java.net.URL,
 * renders itself with either the ASCII or the Unicode form of the host, and compares by its ASCII
 * form with the host lowercased. The constructor runs the host through IDN, so a malformed
 * internationalized host is refused up front as a MalformedURLException.
 */
package com.calnobex.commons.util;

import java.io.Serializable;
import java.net.IDN;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class UnicodeURL implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String spec;
	/**
	 * Transient, so it is null after deserialization until url() rebuilds it from spec.
	 */
	private transient URL url;

	public UnicodeURL(String spec) throws MalformedURLException {
		this.spec = spec.trim();
		this.url = new URL(this.spec);
		try {
			toAscii(url.getHost());
		} catch (IllegalArgumentException e) {
			throw new MalformedURLException(e.getMessage());
		}
	}

	private URL url() {
		if (url == null) {
			try {
				url = new URL(spec);
			} catch (MalformedURLException e) {
				throw new IllegalStateException(spec, e);
			}
		}
		return url;
	}

	private static String toAscii(String host) {
		// Bracketed IPv6 literals skip IDN conversion.
		return host.startsWith("[") ? host : IDN.toASCII(host, IDN.ALLOW_UNASSIGNED);
	}

	public String getHost() {
		return toAscii(url().getHost());
	}

	public String getUnicodeHost() {
		String host = url().getHost();
		return host.startsWith("[") ? host : IDN.toUnicode(host, IDN.ALLOW_UNASSIGNED);
	}

	public String getPath() {
		return url().getPath();
	}

	public String getQuery() {
		return url().getQuery();
	}

	private String format(String host) {
		URL u = url();
		StringBuilder result = new StringBuilder(u.getProtocol()).append(':');
		// Only URLs with a non-empty authority get //, user info, host and an explicit port;
		// getFile supplies path plus query.
		if (u.getAuthority() != null && !u.getAuthority().isEmpty()) {
			result.append("//");
			if (u.getUserInfo() != null) {
				result.append(u.getUserInfo()).append('@');
			}
			result.append(host);
			if (u.getPort() != -1) {
				result.append(':').append(u.getPort());
			}
		}
		result.append(u.getFile());
		if (u.getRef() != null) {
			result.append('#').append(u.getRef());
		}
		return result.toString();
	}

	public String toUnicodeString() {
		return format(getUnicodeHost());
	}

	@Override
	public String toString() {
		return format(getHost());
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof UnicodeURL && key().equals(((UnicodeURL) object).key());
	}

	@Override
	public int hashCode() {
		return key().hashCode();
	}

	private String key() {
		return format(getHost().toLowerCase(Locale.ROOT));
	}
}
