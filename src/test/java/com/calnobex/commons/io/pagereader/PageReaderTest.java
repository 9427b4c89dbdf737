/*
 * Runs a JDK HttpServer on the loopback interface with a free port and reads pages from it with
 * PageReader. The handler sends a 302 from /old to /new. /new returns a body encoded in
 * ISO-8859-1, with that charset in its header. Every other path gets a 404 carrying the same body.
 * The tests check that the redirect is followed and the charset decoded, and that both an error
 * status and a non-HTTP scheme raise an IOException.
 */
package com.calnobex.commons.io.pagereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calnobex.commons.util.UnicodeURL;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PageReaderTest {

	private HttpServer server;
	private final PageReader reader = new PageReader(() -> 5000);

	@Before
	public void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// In ISO-8859-1 the last character is a single byte, so the page reads back correctly
			// only if the declared charset is used.
			byte[] body = "caf\u00e9".getBytes(StandardCharsets.ISO_8859_1);
			if (path.equals("/old")) {
				exchange.getResponseHeaders().set("Location", "/new");
				// A length of -1 tells HttpServer that no body follows, which is why nothing is
				// written for /old below.
				exchange.sendResponseHeaders(302, -1);
			} else if (path.equals("/new")) {
				exchange.getResponseHeaders().set("Content-Type", "text/html; charset=ISO-8859-1");
				exchange.sendResponseHeaders(200, body.length);
			} else {
				// The 404 still carries a body, so PageReader must refuse the page because of its
				// status and not because it is empty.
				exchange.sendResponseHeaders(404, body.length);
			}
			try (OutputStream out = exchange.getResponseBody()) {
				if (!path.equals("/old")) {
					out.write(body);
				}
			}
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private UnicodeURL url(String path) throws Exception {
		return new UnicodeURL("http://127.0.0.1:" + server.getAddress().getPort() + path);
	}

	@Test
	public void followsARedirectAndDecodesThePageCharset() throws Exception {
		assertEquals("caf\u00e9", reader.readPage(url("/old")));
	}

	@Test
	public void errorStatusAndNonWebAddressAreRefused() throws Exception {
		for (UnicodeURL address : new UnicodeURL[] {url("/missing"), new UnicodeURL("ftp://127.0.0.1/page")}) {
			try {
				reader.readPage(address);
				fail(address.toString());
			} catch (IOException expected) {
				// Both refusals must name the host in their message.
				assertTrue(expected.getMessage().contains("127.0.0.1"));
			}
		}
	}
}
