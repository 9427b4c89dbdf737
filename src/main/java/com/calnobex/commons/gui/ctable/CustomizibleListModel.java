/*
 * List model that reads the given list on every call instead of copying it.
 */
package com.calnobex.commons.gui.ctable;

import java.util.List;

import javax.swing.AbstractListModel;

public class CustomizibleListModel<E> extends AbstractListModel<E> {

	private final List<E> list;

	protected CustomizibleListModel(List<E> list) {
		this.list = list;
	}

	public int getSize() {
		return list.size();
	}

	public E getElementAt(int index) {
		return list.get(index);
	}

	/**
	 * Tells listeners the whole range changed, with Integer.MAX_VALUE as the end index instead of
	 * the list size.
	 */
	public void addTableModifiedListener() {
		fireContentsChanged(this, 0, Integer.MAX_VALUE);
	}

	public void removeTableModifiedListener() {
	}
}
