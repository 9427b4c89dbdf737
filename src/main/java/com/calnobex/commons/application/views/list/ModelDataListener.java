/*
 * Clears a list's selection when the model shrinks or changes so that the highest selected index
 * lies past its end. Additions cannot cause that, so they are ignored.
 */
package com.calnobex.commons.application.views.list;

import com.calnobex.commons.gui.ctable.CustomizibleListModel;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class ModelDataListener<E> implements ListDataListener {

	private final CustomizibleList<E> list;
	private final CustomizibleListModel<E> model;

	ModelDataListener(CustomizibleList<E> list, CustomizibleListModel<E> model) {
		this.list = list;
		this.model = model;
	}

	public void intervalAdded(ListDataEvent e) {
	}

	public void intervalRemoved(ListDataEvent e) {
		contentsChanged(e);
	}

	public void contentsChanged(ListDataEvent e) {
		// For example, with index 4 selected and the model down to 4 rows, 4 >= 4, so the
		// selection is cleared.
		if (list.getMaxSelectionIndex() >= model.getSize()) {
			list.clearSelection();
		}
	}
}
