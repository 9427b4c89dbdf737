/*
 * Serves a page that has a description meta but no keywords meta, and checks that the fetcher
 * falls back to the title. The result must be one keyword: the upper-case TITLE tag is still
 * found, the entity is decoded, and whitespace is trimmed, collapsed and lower-cased, so "\n Tom
 * &amp; Jerry  Shop " becomes "tom & jerry shop". The description's "cheap, cheerful" must not be
 * used. The server is stopped in finally even when the assertion fails.
 */
package com.calnobex.ranktracker.controllers;

import static org.junit.Assert.assertEquals;

import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.util.UnicodeURL;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class WebsiteKeywordsFetcherTest {

	@Test
	public void pageWithoutKeywordsMetaGivesItsTitle() throws Exception {
		byte[] page = ("<html><head><meta name='description' content='cheap, cheerful'>"
				+ "<TITLE>\n Tom &amp; Jerry  Shop </TITLE></head></html>").getBytes(StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// No Content-Type header is sent, so the page is read without a declared type or
			// charset.
			exchange.sendResponseHeaders(200, page.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(page);
			}
		});
		server.start();
		try {
			WebsiteKeywordsFetcher fetcher = new WebsiteKeywordsFetcher(new ConnectionSettings(),
					new UnicodeURL("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
			// The keywords are read right after fetch returns on the test thread, so fetch must
			// complete its request before returning.
			fetcher.fetch();
			assertEquals(Arrays.asList("tom & jerry shop"), WebsiteKeywordsFetcher.getKeywords(fetcher));
		} finally {
			server.stop(0);
		}
	}
}
