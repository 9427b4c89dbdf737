package com.calnobex.commons.data.field;

/**
 * A field that reads a value out of another field's value through an accessor.
 *
 * @param <H> record type
 * @param <V> value type of the heir field
 * @param <T> value type of this field
 */
public abstract class CompositTypeField<H, V, T> extends Field<H, T> {
	private static final long serialVersionUID = 1L;

	private final Field<H, V> heir;
	private final Accessor<V, T> accessor;

	protected CompositTypeField(Field<H, V> heir, Accessor<V, T> accessor) {
		super(heir.getName());
		this.heir = heir;
		this.accessor = accessor;
	}

	/** The heir's key and the accessor's key: equal for composite fields reading the same value. */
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
