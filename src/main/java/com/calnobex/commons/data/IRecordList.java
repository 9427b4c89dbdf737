package com.calnobex.commons.data;

import java.util.Collection;

/**
 * A list of records.
 *
 * @param <E> element type
 */
public interface IRecordList<E> extends Iterable<E> {
	int size();

	E get(int index);

	boolean removeAll(Collection<?> elements);
}
