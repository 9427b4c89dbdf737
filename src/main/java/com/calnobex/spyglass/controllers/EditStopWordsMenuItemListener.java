/*
 * Menu action that edits the global stop-word list in a text area, one word per line. The list is
 * replaced and settings are saved only when the dialog is confirmed.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController;

import java.util.Arrays;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class EditStopWordsMenuItemListener extends SpyGlassMenuItemListener {

	EditStopWordsMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() {
		List<String> stopWords = application().getParameters().getStopWords();
		FieldsDialogController dialog = controller.createDialog(FieldsDialogController.class);
		JTextArea text = new JTextArea(String.join("\n", stopWords), 16, 30);
		text.setName("stopWordsList");
		dialog.add("Stop words:", new JScrollPane(text), "stopWordsPane");
		if (dialog.show("Stop words", "stopWordsDialog", () -> {
		})) {
			stopWords.clear();
			// Any whitespace separates words. Trimming first avoids a leading empty token, and
			// removing "" covers blank text, whose split yields a single empty string.
			stopWords.addAll(Arrays.asList(text.getText().trim().split("\\s+")));
			stopWords.remove("");
			application().saveSettings();
		}
	}
}
