/*
 * Reads one factor's value out of a PopularityMap for the field framework, falling back to a fixed
 * default when that factor is absent.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.data.field.Accessor;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

public class PopularityFactorAccessor<T extends Comparable> implements Accessor<PopularityMap, T> {
	private static final long serialVersionUID = 1L;

	private final SearchEngineFactorType<T> factorType;
	private final T defaultValue;

	public PopularityFactorAccessor(SearchEngineFactorType<T> factorType, T defaultValue) {
		this.factorType = factorType;
		this.defaultValue = defaultValue;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T getValue(PopularityMap map) {
		// With no factor stored for this type, the default given at construction is returned.
		// Otherwise the factor's value is returned, which may itself come from a Flexible.
		SearchEngineFactor<T> factor = (SearchEngineFactor<T>) map.get(factorType);
		return factor == null ? defaultValue : factor.getFactorValue();
	}

	@Override
	public String getKey() {
		// The key comes from the factor type, so accessors for the same type share a key.
		return factorType.getKey();
	}
}
