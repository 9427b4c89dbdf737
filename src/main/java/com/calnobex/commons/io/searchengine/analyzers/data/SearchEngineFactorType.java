/*
 * Describes one ranking factor: its key, display name, value class and groupings, plus a Type
 * wrapper over the value class. The key alone is its identity for equals, hashCode and
 * deserialization. On deserialization, a stream copy is swapped for the registered constant with
 * the same key when one exists.
 */
package com.calnobex.commons.io.searchengine.analyzers.data;

import com.calnobex.commons.data.field.types.Type;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;

import java.io.ObjectStreamException;
import java.io.Serializable;

public class SearchEngineFactorType<T extends Comparable> implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum BetterValue {
		MORE_IS_BETTER, LESS_IS_BETTER
	}

	public enum FactorGroupType {
		LINKS, INDEXATION, SOCIAL, TRAFFIC, DOMAIN_INFO, PAGE_INFO
	}

	public enum URLGroupType {
		PAGE, PAGE_SOCIAL_MEDIA, OUTSIDE_DOMAIN, INDEXATION, DOMAIN_SOCIAL_MEDIA
	}

	/**
	 * The only field that equals, hashCode and readResolve look at.
	 */
	private final String key;
	private final String name;
	private final Class<T> fieldType;
	private final FactorGroupType factorGroupType;
	private final URLGroupType urlGroupType;
	private final BetterValue betterValue;
	private final Type<T> type;

	public SearchEngineFactorType(String key, String name, Class<T> fieldType, FactorGroupType factorGroupType, URLGroupType urlGroupType, BetterValue betterValue) {
		this.key = key;
		this.name = name;
		this.fieldType = fieldType;
		this.factorGroupType = factorGroupType;
		this.urlGroupType = urlGroupType;
		this.betterValue = betterValue;
		this.type = new ValueType<T>(fieldType);
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public Class<T> getFieldType() {
		return fieldType;
	}

	public Type<T> getType() {
		return type;
	}

	public FactorGroupType getFactorGroupType() {
		return factorGroupType;
	}

	public URLGroupType getUrlGroupType() {
		return urlGroupType;
	}

	public BetterValue getBetterValue() {
		return betterValue;
	}

	/**
	 * True only for LESS_IS_BETTER, so MORE_IS_BETTER gives false.
	 */
	public boolean isLessIsAlwaysBetter() {
		return betterValue == BetterValue.LESS_IS_BETTER;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof SearchEngineFactorType && ((SearchEngineFactorType<?>) object).key.equals(key);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Called after deserialization. Returning the registered constant keeps == comparisons against
	 * the static fields working, and an unknown key keeps the deserialized object.
	 */
	private Object readResolve() throws ObjectStreamException {
		SearchEngineFactorType<?> registered = SearchEngineFactorsList.getFactorType(key);
		return registered != null ? registered : this;
	}

	/**
	 * A minimal Type that only reports the factor's value class.
	 */
	private static class ValueType<T> extends Type<T> {
		private static final long serialVersionUID = 1L;

		private final Class<T> fieldClass;

		ValueType(Class<T> fieldClass) {
			this.fieldClass = fieldClass;
		}

		@Override
		public Class<T> getFieldClass() {
			return fieldClass;
		}
	}
}
