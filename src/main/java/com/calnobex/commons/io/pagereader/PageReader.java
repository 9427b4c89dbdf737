/*
 * Downloads web pages over HTTP or HTTPS, applying the settings' timeout to connecting and
 * reading. readPage follows redirects itself, rejects error statuses and decodes the body with the
 * charset named in the Content-Type header, falling back to UTF-8. openStream makes one request
 * without that redirect loop and hands the open response stream to the caller.
 */
package com.calnobex.commons.io.pagereader;

import com.calnobex.commons.util.UnicodeURL;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class PageReader {

	private final IConnectionSettings settings;

	public PageReader(IConnectionSettings settings) {
		this.settings = settings;
	}

	public String readPage(UnicodeURL url) throws IOException {
		URL address = new URL(url.toString());
		for (int redirects = 0; ; redirects++) {
			// Checked on every pass, so a redirect to a non-web scheme is rejected too.
			if (!address.getProtocol().equals("http") && !address.getProtocol().equals("https")) {
				throw new IOException(address + ": not a web address");
			}
			HttpURLConnection connection = (HttpURLConnection) address.openConnection();
			connection.setConnectTimeout(settings.getTimeout());
			connection.setReadTimeout(settings.getTimeout());
			try {
				int status = connection.getResponseCode();
				String location = connection.getHeaderField("Location");
				// A redirect status without a Location header is not followed and falls through to
				// the checks below.
				if (status >= 300 && status < 400 && location != null) {
					// The counter starts at 0, so up to five redirects are followed and a sixth
					// redirect status throws.
					if (redirects == 5) {
						throw new IOException(address + ": too many redirects");
					}
					// Resolves a relative Location against the current address.
					address = new URL(address, location);
					continue;
				}
				if (status >= 400) {
					throw new IOException(address + ": HTTP " + status);
				}
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				try (InputStream in = connection.getInputStream()) {
					in.transferTo(bytes);
				}
				return new String(bytes.toByteArray(), charset(connection.getContentType()));
			} finally {
				// Runs on every way out of the try, including the continue after a redirect.
				connection.disconnect();
			}
		}
	}

	/**
	 * Takes the charset parameter from a header such as text/html; charset="ISO-8859-1":
	 * substring(8) drops the parameter name and the quotes are stripped. A name that
	 * Charset.forName rejects ends the search, and the result is then UTF-8, as it is when there
	 * is no header or no charset parameter.
	 */
	private static Charset charset(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				String parameter = part.trim();
				if (parameter.toLowerCase(Locale.ROOT).startsWith("charset=")) {
					try {
						return Charset.forName(parameter.substring(8).replace("\"", "").trim());
					} catch (IllegalArgumentException e) {
						break;
					}
				}
			}
		}
		return StandardCharsets.UTF_8;
	}

	public InputStream openStream(UnicodeURL url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
		connection.setConnectTimeout(settings.getTimeout());
		connection.setReadTimeout(settings.getTimeout());
		// Only statuses of 400 and above are rejected here; the caller owns the returned stream
		// and must close it.
		if (connection.getResponseCode() >= 400) {
			throw new IOException(url + ": HTTP " + connection.getResponseCode());
		}
		return connection.getInputStream();
	}
}
