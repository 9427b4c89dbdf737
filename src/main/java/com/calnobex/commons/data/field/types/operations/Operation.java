/*
 * Serializable predicate over a value and a parameter. Like Type, it records its creating class at
 * construction and hands that class and itself to ConstantReference.replace when serialized.
 */
package com.calnobex.commons.data.field.types.operations;

import com.calnobex.commons.data.ConstantReference;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class Operation implements Serializable {
	private static final long serialVersionUID = 1L;

	private final transient Class<?> owner = ConstantReference.findCreator(Operation.class);

	public abstract boolean accept(Object value, Object parameter);

	protected Object writeReplace() throws ObjectStreamException {
		return ConstantReference.replace(owner, this);
	}
}
