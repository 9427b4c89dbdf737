/*
 * Shows tags as a wrapping list whose entries grow with their usage count, above Edit, Remove and
 * Select all buttons. setTags supplies both the list data and the usage map. The renderer reads
 * each tag's count from that map, so setTags must be called before the list has entries to paint.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ManageTagsCloudPanelView extends LocalizedPanel {

	private final TagCloud cloudPanel = new TagCloud();
	private final JButton editButton = new LocalizedButton(new CommonsStringKey("Edit"), "editTag");
	private final JButton removeButton = new LocalizedButton(new CommonsStringKey("Remove"), "removeTag");
	private final JButton selectAllButton = new LocalizedButton(new CommonsStringKey("Select all"), "selectAllTags");

	public ManageTagsCloudPanelView() {
		super(new BorderLayout());
		add(new JScrollPane(cloudPanel), BorderLayout.CENTER);
		JPanel buttons = new JPanel();
		buttons.add(editButton);
		buttons.add(removeButton);
		buttons.add(selectAllButton);
		add(buttons, BorderLayout.SOUTH);
	}

	public TagCloud getCloudPanel() {
		return cloudPanel;
	}

	public JButton getEditButton() {
		return editButton;
	}

	public JButton getRemoveButton() {
		return removeButton;
	}

	public JButton getSelectAllButton() {
		return selectAllButton;
	}

	public static class TagCloud extends JList<String> {

		/**
		 * Maps each tag to its usage count. The renderer reads it and setTags replaces it.
		 */
		private Map<String, Integer> usage;

		TagCloud() {
			setName("tagCloud");
			setLayoutOrientation(HORIZONTAL_WRAP);
			// A value of -1 together with HORIZONTAL_WRAP lets cells wrap into as many rows as the
			// width needs.
			setVisibleRowCount(-1);
			setCellRenderer(new DefaultListCellRenderer() {
				public Component getListCellRendererComponent(JList<?> list, Object tag, int index, boolean selected, boolean focus) {
					// Each tag is shown with its count, for example "java (3)".
					Component label = super.getListCellRendererComponent(list, tag + " (" + usage.get(tag) + ")", index, selected, focus);
					// The font is 12 points plus 2 per use, capped at 8 uses: a count of 3 gives
					// 18 points, and any count of 8 or more gives 28.
					label.setFont(label.getFont().deriveFont(12f + 2 * Math.min(usage.get(tag), 8)));
					return label;
				}
			});
		}

		public void setTags(Map<String, Integer> usage) {
			this.usage = usage;
			// The list order follows the map's key iteration order.
			setListData(usage.keySet().toArray(new String[0]));
		}

		public void selectAll() {
			// Selects rows 0 through the last row of the model.
			setSelectionInterval(0, getModel().getSize() - 1);
		}
	}
}
