/*
 * Checks two localization pieces. A string key's extension fills only the place named by its
 * storage, and leaves the other places and the original key unchanged. Countries are looked up by
 * domain code: unknown codes give the shared UNKNOWN value, and a serialization round trip gives
 * back the same instance.
 */
package com.calnobex.commons.localization.stringkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class StringKeyCountryTest {

	/**
	 * Writes the object to an in-memory byte array and reads it back, so assertSame on the result
	 * checks that deserializing a country yields the registered instance.
	 */
	private static Object copy(Object object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		}
		return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	@Test
	public void extensionFillsItsNamedPlaceOnly() {
		StringKey key = new StringKey("{count} of {}");
		StringKey filled = key.createExtension(new StringKeyStorage.Fixed("count", 3));
		assertEquals("3 of {}", filled.getString());
		// A fill named by the empty string leaves the unnamed {} place as it is.
		assertEquals("3 of {}", filled.createExtension(new StringKeyStorage.Fixed("", "x")).getString());
		assertEquals("{count} of {}", key.getString());
	}

	@Test
	public void countriesAreFoundByDomainAndReadBackAsTheSameInstance() throws Exception {
		assertTrue(Country.hasCountry("uk"));
		assertEquals("GB", Country.getCountry("uk").getCode());
		assertSame(Country.getCountry("gb"), Country.getCountry("uk"));
		assertFalse(Country.hasCountry("zz"));
		assertSame(Country.UNKNOWN, Country.getCountry("zz"));
		assertSame(Country.getCountry("de"), copy(Country.getCountry("de")));
		assertSame(Country.UNKNOWN, copy(Country.UNKNOWN));
	}
}
