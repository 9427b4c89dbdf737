package com.calnobex.commons.application.modules.bind;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.Field;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JSpinner;

/**
 * Two-way bindings of Swing controls to record fields: the control shows the field's value and
 * writes the user's changes back to the record at once.
 */
public class Bindings {

	private Bindings() {
	}

	/** The combo box offers {@code values} and selects the field's value. */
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

	/** The button is selected as the boolean field says; the user's clicks are written back. */
	public static void bind(AbstractButton button, RecordBean record, Field<?, ?> field) {
		button.setSelected(Boolean.TRUE.equals(record.get(field)));
		button.addActionListener(e -> record.set(field, button.isSelected()));
	}
}
