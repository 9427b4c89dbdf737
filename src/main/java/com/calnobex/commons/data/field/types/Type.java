/*
 * Serializable base for value types. At construction it records the creating class via
 * ConstantReference.findCreator. writeReplace passes that class and this instance to
 * ConstantReference.replace, whose result is written instead.
 */
package com.calnobex.commons.data.field.types;

import com.calnobex.commons.data.ConstantReference;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class Type<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	private final transient Class<?> owner = ConstantReference.findCreator(Type.class);

	public abstract Class<T> getFieldClass();

	protected Object writeReplace() throws ObjectStreamException {
		return ConstantReference.replace(owner, this);
	}
}
