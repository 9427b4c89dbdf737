/*
 * Reads a value through the heir field, then extracts part of it with the Accessor, returning null
 * when the heir value is null. Its key is the heir key, a slash and the accessor key.
 */
package com.calnobex.commons.data.field;

public abstract class CompositTypeField<H, V, T> extends Field<H, T> {
	private static final long serialVersionUID = 1L;

	private final Field<H, V> heir;
	private final Accessor<V, T> accessor;

	protected CompositTypeField(Field<H, V> heir, Accessor<V, T> accessor) {
		super(heir.getName());
		this.heir = heir;
		this.accessor = accessor;
	}

	@Override
	public String getKey() {
		return heir.getKey() + '/' + accessor.getKey();
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object getObject(Object record) {
		V value = (V) heir.getObject(record);
		return value == null ? null : accessor.getValue(value);
	}
}
