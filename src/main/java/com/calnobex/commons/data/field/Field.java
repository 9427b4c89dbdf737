package com.calnobex.commons.data.field;

import com.calnobex.commons.data.ConstantReference;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A typed field descriptor. Records key their values on the identity of the Field, never on its
 * name; fields are meant to be static constants. A field held by a static field of the class that
 * created it is serialized as a reference to that static field, so it reads back as the same instance.
 *
 * @param <H> record (holder) type
 * @param <V> value type
 */
public abstract class Field<H, V> implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final AtomicInteger COUNTER = new AtomicInteger();
	private static final ClassValue<Boolean> NAMED = new ClassValue<Boolean>() {
		protected Boolean computeValue(Class<?> type) {
			for (Constructor<?> constructor : type.getDeclaredConstructors()) {
				if (Arrays.asList(constructor.getParameterTypes()).contains(String.class)) {
					return Boolean.TRUE;
				}
			}
			return Boolean.FALSE;
		}
	};

	private final String name;
	private final transient Class<?> owner = ConstantReference.findCreator(Field.class);
	private transient int id;
	private transient String constantName;

	protected Field(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getKey() {
		if (constantName == null) {
			String found = ConstantReference.findName(owner, this);
			if (found == null) {
				return name + '#' + id();
			}
			constantName = owner.getName() + '.' + found;
		}
		return constantName;
	}

	private synchronized int id() {
		if (id == 0) {
			id = COUNTER.incrementAndGet();
		}
		return id;
	}

	public Object getIdentity() {
		return NAMED.get(getClass()) ? this : getClass();
	}

	public abstract Object getObject(Object record);

	@SuppressWarnings({"rawtypes", "unchecked"})
	public int compare(V left, V right) {
		if (left == null || right == null) {
			return left == right ? 0 : left == null ? -1 : 1;
		}
		if (left instanceof Comparable) {
			return ((Comparable) left).compareTo(right);
		}
		return left.toString().compareTo(right.toString());
	}

	protected Object writeReplace() throws ObjectStreamException {
		return ConstantReference.replace(owner, this);
	}

	@Override
	public String toString() {
		return getKey();
	}
}
