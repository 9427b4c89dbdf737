/*
 * A panel that shows notes supplied by a subclass in a single text area. createView builds the
 * view and stores it in panelView. refreshData depends on that view already existing and fills it
 * with the notes joined by newlines.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public abstract class NotesPanelController extends PanelController {

	protected NotesPanelView panelView;

	protected abstract List<String> getNotes();

	protected LocalizedPanel createView() {
		panelView = new NotesPanelView();
		return panelView;
	}

	protected void refreshData() throws Exception {
		// The LinkedHashSet drops repeated notes and keeps first-seen order, so notes a, b, a and
		// "" become the text a, a newline, then b.
		Set<String> notes = new LinkedHashSet<String>();
		for (String note : getNotes()) {
			if (note != null && !note.isEmpty()) {
				notes.add(note);
			}
		}
		panelView.getNotesTextArea().setText(String.join("\n", notes));
	}

	public static class NotesPanelView extends LocalizedPanel {
		private static final long serialVersionUID = 1L;

		private final JTextArea notesTextArea = new JTextArea(10, 40);

		NotesPanelView() {
			super(new BorderLayout());
			notesTextArea.setName("notes");
			add(new JScrollPane(notesTextArea), BorderLayout.CENTER);
		}

		public JTextArea getNotesTextArea() {
			return notesTextArea;
		}
	}
}
