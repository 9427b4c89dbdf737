/*
 * Exposes any typed list as a customizable list model by passing it straight to the superclass.
 */
package com.calnobex.commons.application.gui.ctable;

import com.calnobex.commons.gui.ctable.CustomizibleListModel;

import java.util.List;

public class ArrayListModel<E> extends CustomizibleListModel<E> {

	public ArrayListModel(List<E> list) {
		super(list);
	}
}
