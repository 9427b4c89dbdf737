/*
 * A record bean holding one factor reading: a comparable value and the date it was checked. The
 * value is read from its stored field, unless a Flexible has been set, in which case it is rebuilt
 * from that Flexible according to its declared field type.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Flexible;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.RecordBeanField;

import java.util.Date;

public class SearchEngineFactor<T extends Comparable> extends RecordBean {
	private static final long serialVersionUID = 1L;

	private static final RecordBeanField<SearchEngineFactor, Comparable> FACTOR_VALUE = new RecordBeanField<SearchEngineFactor, Comparable>("", SearchEngineFactor.class);
	private static final RecordBeanField<SearchEngineFactor, Date> CHECK_DATE = new RecordBeanField<SearchEngineFactor, Date>("", SearchEngineFactor.class);
	/**
	 * Once set, this field takes precedence over FACTOR_VALUE in getFactorValue.
	 */
	public static final RecordBeanField<SearchEngineFactor, Flexible> FLEXIBLE = new RecordBeanField<SearchEngineFactor, Flexible>("", SearchEngineFactor.class);

	public SearchEngineFactor(Record parent, T factorValue, Date checkDate) {
		super(parent);
		set(FACTOR_VALUE, factorValue);
		set(CHECK_DATE, checkDate);
	}

	@SuppressWarnings("unchecked")
	public T getFactorValue() {
		Flexible flexible = (Flexible) get(FLEXIBLE);
		if (flexible == null) {
			return (T) get(FACTOR_VALUE);
		}
		// Integer, Long and Double field types are rebuilt from the flexible's value. For any
		// other type, the Flexible object itself is returned as T.
		Class<?> fieldType = flexible.getFieldType();
		if (fieldType == Integer.class) {
			// The value is narrowed with an int cast before boxing.
			return (T) Integer.valueOf((int) flexible.getValue());
		}
		if (fieldType == Long.class) {
			return (T) Long.valueOf(flexible.getValue());
		}
		if (fieldType == Double.class) {
			return (T) Double.valueOf(flexible.getValue());
		}
		return (T) flexible;
	}

	public Date getCheckDate() {
		return (Date) get(CHECK_DATE);
	}
}
