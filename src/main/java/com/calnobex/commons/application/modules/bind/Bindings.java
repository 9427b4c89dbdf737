/*
 * Binds Swing controls both ways to one field of a RecordBean. Each bind method copies the field's
 * current value into the control, then adds a listener that writes the control's value back on
 * every change.
 */
package com.calnobex.commons.application.modules.bind;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.Field;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JSpinner;

public class Bindings {

	/**
	 * Holds static helpers only, so the class is never instantiated.
	 */
	private Bindings() {
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public static void bind(JComboBox comboBox, List<?> values, RecordBean record, Field<?, ?> field) {
		comboBox.setModel(new DefaultComboBoxModel(values.toArray()));
		comboBox.setSelectedItem(record.get(field));
		comboBox.addActionListener(e -> record.set(field, comboBox.getSelectedItem()));
	}

	public static void bind(JSpinner spinner, RecordBean record, Field<?, ?> field) {
		spinner.setValue(record.get(field));
		spinner.addChangeListener(e -> record.set(field, spinner.getValue()));
	}

	public static void bind(AbstractButton button, RecordBean record, Field<?, ?> field) {
		// Only Boolean.TRUE selects the button; null or any other value leaves it unselected.
		button.setSelected(Boolean.TRUE.equals(record.get(field)));
		button.addActionListener(e -> record.set(field, button.isSelected()));
	}
}
