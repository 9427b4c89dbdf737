/*
 * Static helpers that build three settings dialogs on FieldsDialogController: text fields for
 * miscellaneous addresses, a colour palette editor, and a language picker. The colour and language
 * dialogs apply changes only when show returns true, while the miscellaneous one writes through
 * per-field callbacks.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController;
import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.localization.util.Localizations;

import java.awt.Color;
import java.awt.Component;
import java.util.Locale;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

final class SettingsDialogs {

	/**
	 * Each row holds a label, a property key and the current value, and the two proxy rows read
	 * JVM system properties, defaulting to an empty string.
	 */
	private static String[][] miscellaneous(ApplicationParameters parameters) {
		return new String[][] {
				{"Search engines' address:", "searchEngineAddress", parameters.getSearchEngineAddress()},
				{"SMTP server (host:port):", "smtpServer", parameters.getSmtpServer()},
				{"Update server's address:", "updateServerAddress", parameters.getUpdateServerAddress()},
				{"HTTP proxy host:", "http.proxyHost", System.getProperty("http.proxyHost", "")},
				{"HTTP proxy port:", "http.proxyPort", System.getProperty("http.proxyPort", "")}};
	}

	private SettingsDialogs() {
	}

	static void showMiscellaneous(ApplicationControllerImpl<?> application) {
		final ApplicationParameters parameters = application.getParameters();
		FieldsDialogController dialog = application.createDialog(FieldsDialogController.class);
		for (final String[] property : miscellaneous(parameters)) {
			// The callback compares the text with the value shown when the dialog opened, so an
			// unchanged field writes nothing and a changed one goes to setProperty under the row's
			// key.
			dialog.field(property[0], property[1], property[2], text -> {
				if (!text.equals(property[2])) {
					parameters.setProperty(property[1], text);
				}
			});
		}
		dialog.show("Miscellaneous settings", "miscellaneousSettingsDialog", () -> {
		});
	}

	static void showColors(ApplicationControllerImpl<?> application) {
		// The dialog edits a copy so that cancelling leaves the shared palette untouched.
		final Color[] colors = UiUtil.PREDEFINED_COLORS.clone();
		final JList<Color> list = new JList<Color>(colors);
		list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		list.setVisibleRowCount(1);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focus) {
				// Every cell shows the same square glyph, tinted with its own colour as the
				// foreground.
				JLabel label = (JLabel) super.getListCellRendererComponent(list, "  \u25a0  ", index, selected, focus);
				label.setForeground((Color) value);
				return label;
			}
		});
		final JColorChooser chooser = new JColorChooser(colors[0]);
		list.setSelectedIndex(0);
		list.addListSelectionListener(e -> chooser.setColor(list.getSelectedValue()));
		chooser.getSelectionModel().addChangeListener(e -> {
			// Each chooser change writes straight into the copy at the selected slot, then
			// repaints the list to show the new swatch.
			colors[list.getSelectedIndex()] = chooser.getColor();
			list.repaint();
		});
		FieldsDialogController dialog = application.createDialog(FieldsDialogController.class);
		dialog.add(null, list, "colors");
		dialog.add(null, chooser, "colorChooser");
		if (dialog.show("Colour settings", "colorSettingsDialog", () -> {
		})) {
			// Copies element by element into the existing array, so any code holding that array
			// sees the new colours.
			System.arraycopy(colors, 0, UiUtil.PREDEFINED_COLORS, 0, colors.length);
			application.getParameters().putSetting("colors", colors);
		}
	}

	static void showLanguage(ApplicationControllerImpl<?> application) {
		JComboBox<Locale> languages = new JComboBox<Locale>(Localizations.getLocalizations().toArray(new Locale[0]));
		languages.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focus) {
				return super.getListCellRendererComponent(list, ((Locale) value).getDisplayLanguage(), index, selected, focus);
			}
		});
		// Preselects the saved language, but a Locale built from a language code alone equals a
		// listed locale only when that one has no country or variant.
		languages.setSelectedItem(new Locale(application.getParameters().getLanguage()));
		FieldsDialogController dialog = application.createDialog(FieldsDialogController.class);
		dialog.add("Language:", languages, "language");
		if (dialog.show("Language", "languageDialog", () -> {
		})) {
			String language = ((Locale) languages.getSelectedItem()).getLanguage();
			application.setLanguage(application, language);
			application.getParameters().setLanguage(language);
		}
	}
}
