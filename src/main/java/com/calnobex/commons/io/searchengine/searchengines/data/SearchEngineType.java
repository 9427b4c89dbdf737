/*
 * Describes one search engine: a string id used in URLs and lookups, a display name, a family,
 * three capability flags, and extra query parameters appended to each search URL. Equality and
 * hashing use the id alone. Deserialisation swaps the object back to the registered
 * SearchEngineList constant, so reference comparisons and the shared parameter map still hold
 * after a round trip.
 */
package com.calnobex.commons.io.searchengine.searchengines.data;

import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.localization.stringkey.Country;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class SearchEngineType implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String type;
	private final String name;
	private final MajorSearchEngineType majorType;
	private final boolean direct;
	private final boolean directSupported;
	private final boolean resultCount;
	/**
	 * Mutable map returned as is by getParameters, so whatever a caller puts in goes into every
	 * later query URL for this type, in insertion order.
	 */
	private final LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();

	public SearchEngineType(String type, String name, MajorSearchEngineType majorType, boolean direct, boolean directSupported, boolean resultCount) {
		this.type = type;
		this.name = name;
		this.majorType = majorType;
		this.direct = direct;
		this.directSupported = directSupported;
		this.resultCount = resultCount;
	}

	/**
	 * Returns null here, so country-grouped acceptors reject every type of this class.
	 */
	public Country getCountry() {
		return null;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public MajorSearchEngineType getMajorType() {
		return majorType;
	}

	public boolean isDirect() {
		return direct;
	}

	public boolean isDirectSupported() {
		return directSupported;
	}

	public boolean hasResultCount() {
		return resultCount;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof SearchEngineType && ((SearchEngineType) object).type.equals(type);
	}

	@Override
	public int hashCode() {
		return type.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Returns the registered constant with the same id in place of the stream copy; an unknown id
	 * keeps the deserialised object.
	 */
	private Object readResolve() throws ObjectStreamException {
		SearchEngineType registered = SearchEngineList.getInstance().getSearchEngineType(type);
		return registered != null ? registered : this;
	}
}
