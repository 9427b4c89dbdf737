/*
 * Field type for BacklinkStatus values, reached through the single TYPE instance because the
 * constructor is private. Values are stored as their enum constant names.
 */
package com.calnobex.spyglass.data.fields.types;

import com.calnobex.commons.data.field.types.EnumType;
import com.calnobex.commons.data.field.types.operations.Operation;
import com.calnobex.spyglass.data.BacklinkStatus;

import java.io.IOException;

public class BacklinkStatusType extends EnumType<BacklinkStatus> {
	private static final long serialVersionUID = 1L;

	/**
	 * Compares by reference, which is enough for enum constants because each constant exists only
	 * once.
	 */
	public static final Operation EQUALS_OPERATION = new Operation() {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean accept(Object value, Object parameter) {
			return value == parameter;
		}
	};

	public static final BacklinkStatusType TYPE = new BacklinkStatusType();

	private BacklinkStatusType() {
		super(BacklinkStatus.class, "BacklinkStatus");
	}

	@Override
	public String serialize(BacklinkStatus value) throws IOException {
		return value.name();
	}

	/**
	 * Text that names no BacklinkStatus constant makes valueOf throw IllegalArgumentException
	 * rather than IOException, and null text throws NullPointerException.
	 */
	@Override
	public BacklinkStatus deserialize(String text) throws IOException {
		return BacklinkStatus.valueOf(text);
	}
}
