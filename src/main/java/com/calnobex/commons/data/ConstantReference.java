package com.calnobex.commons.data;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Serialized form of an object that is the value of a static field (a constant such as a record
 * field, a field type or a filter operation). It is written as (class name, Java field name) and
 * read back as the very instance held by that static field, so identity-keyed data survives.
 */
public final class ConstantReference implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

	private final String className;
	private final String fieldName;

	private ConstantReference(String className, String fieldName) {
		this.className = className;
		this.fieldName = fieldName;
	}

	public static Class<?> findCreator(Class<?> base) {
		return WALKER.walk(frames -> frames
				.filter(f -> f.getDeclaringClass() != ConstantReference.class)
				.filter(f -> !(f.getMethodName().equals("<init>") && base.isAssignableFrom(f.getDeclaringClass())))
				.map(StackWalker.StackFrame::getDeclaringClass)
				.findFirst().orElse(null));
	}

	public static String findName(Class<?> owner, Object constant) {
		if (owner == null) {
			return null;
		}
		for (Field field : owner.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()) {
				try {
					field.setAccessible(true);
					if (field.get(null) == constant) {
						return field.getName();
					}
				} catch (ReflectiveOperationException | RuntimeException e) {
					// not readable: cannot be the constant's field
				}
			}
		}
		return null;
	}

	public static Object replace(Class<?> owner, Object constant) {
		String name = findName(owner, constant);
		return name == null ? constant : new ConstantReference(owner.getName(), name);
	}

	private Object readResolve() throws ObjectStreamException {
		try {
			Class<?> owner = Class.forName(className, true, ConstantReference.class.getClassLoader());
			Field field = owner.getDeclaredField(fieldName);
			field.setAccessible(true);
			Object value = field.get(null);
			if (value != null) {
				return value;
			}
		} catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
			InvalidObjectException exception = new InvalidObjectException(className + '.' + fieldName);
			exception.initCause(e);
			throw exception;
		}
		throw new InvalidObjectException(className + '.' + fieldName + " is null");
	}
}
