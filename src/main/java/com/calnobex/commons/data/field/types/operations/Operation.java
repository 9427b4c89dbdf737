package com.calnobex.commons.data.field.types.operations;

import com.calnobex.commons.data.ConstantReference;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * A filter operation offered by a field type. An operation held by a static field is serialized
 * as a reference to that field.
 */
public abstract class Operation implements Serializable {
	private static final long serialVersionUID = 1L;

	private final transient Class<?> owner = ConstantReference.findCreator(Operation.class);

	/** Whether a field value passes this operation with the filter's parameter. */
	public abstract boolean accept(Object value, Object parameter);

	protected Object writeReplace() throws ObjectStreamException {
		return ConstantReference.replace(owner, this);
	}
}
