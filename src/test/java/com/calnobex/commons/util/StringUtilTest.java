/*
 * Checks that getNotEmptyURL trims surrounding spaces and keeps the https protocol, and that it
 * throws MalformedURLException for null, empty or blank text.
 */
package com.calnobex.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.MalformedURLException;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void notEmptyUrlKeepsItsProtocolAndRefusesBlankText() throws Exception {
		assertEquals(new UnicodeURL("https://example.org/a"), StringUtil.getNotEmptyURL(" https://example.org/a "));
		for (String blank : new String[] {null, "", "  "}) {
			try {
				StringUtil.getNotEmptyURL(blank);
				fail();
			} catch (MalformedURLException expected) {
			}
		}
	}
}
