/*
 * Row with a search-engine combo box and a Remove button. The items are TypeDescription objects,
 * which pair a display label with a SearchEngineType.
 */
package com.calnobex.ranktracker.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;

public class SearchEngineTypePanelView extends LocalizedPanel {

	private final JComboBox<TypeDescription> comboBox = new JComboBox<TypeDescription>();
	private final JButton removeButton = new LocalizedButton(new RankTrackerStringKey("Remove"), "removeRecord");

	public SearchEngineTypePanelView() {
		super(new FlowLayout(FlowLayout.LEFT));
		comboBox.setName("searchEngineType");
		add(comboBox);
		add(removeButton);
		// Read after both children are added, so the height includes them. A layout that honours
		// maximum size can then widen the row but not make it taller.
		setMaximumSize(new Dimension(Integer.MAX_VALUE, getPreferredSize().height));
	}

	public JComboBox<TypeDescription> getComboBox() {
		return comboBox;
	}

	public JButton getRemoveButton() {
		return removeButton;
	}

	public static class TypeDescription {
		private final String label;
		private final SearchEngineType type;

		public TypeDescription(String label, SearchEngineType type) {
			this.label = label;
			this.type = type;
		}

		public SearchEngineType getType() {
			return type;
		}

		/**
		 * JComboBox's default renderer shows this label.
		 */
		public String toString() {
			return label;
		}
	}
}
