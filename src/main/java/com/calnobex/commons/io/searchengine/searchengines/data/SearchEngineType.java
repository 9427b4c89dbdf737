package com.calnobex.commons.io.searchengine.searchengines.data;

import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.localization.stringkey.Country;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Identifies one search engine by its key; equal keys are the same engine. A registered engine
 * reads back from a project file as the instance held by SearchEngineList.
 */
public class SearchEngineType implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String type;
	private final String name;
	private final MajorSearchEngineType majorType;
	private final boolean direct;
	private final boolean directSupported;
	private final boolean resultCount;
	private final LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();

	/**
	 * @param type            unique key of the engine
	 * @param name            name shown to the user
	 * @param majorType       family of the engine
	 * @param direct          the engine answers from its own index (it does not relay another engine's results)
	 * @param directSupported the program can query the engine by reading its result pages
	 * @param resultCount     its result pages state the total number of results
	 */
	public SearchEngineType(String type, String name, MajorSearchEngineType majorType, boolean direct, boolean directSupported, boolean resultCount) {
		this.type = type;
		this.name = name;
		this.majorType = majorType;
		this.direct = direct;
		this.directSupported = directSupported;
		this.resultCount = resultCount;
	}

	/** The country the engine serves; null: every engine here is international. */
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

	/** The query parameters its searches send: a custom engine's choices. */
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

	private Object readResolve() throws ObjectStreamException {
		SearchEngineType registered = SearchEngineList.getInstance().getSearchEngineType(type);
		return registered != null ? registered : this;
	}
}
