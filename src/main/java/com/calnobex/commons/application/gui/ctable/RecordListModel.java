/*
 * Builds a customizable list model over the plain list held inside a RecordList, passing that
 * inner list to the superclass.
 */
package com.calnobex.commons.application.gui.ctable;

import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.gui.ctable.CustomizibleListModel;

public class RecordListModel<E> extends CustomizibleListModel<E> {

	public RecordListModel(RecordList<?, E> list) {
		super(list.getList());
	}
}
