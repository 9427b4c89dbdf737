/*
 * Minimal size, index and bulk-remove view of a record list.
 */
package com.calnobex.commons.data;

import java.util.Collection;

public interface IRecordList<E> extends Iterable<E> {
	int size();

	E get(int index);

	boolean removeAll(Collection<?> elements);
}
