/*
 * Binds the record type to RecordList so setData can pass records straight to the list component,
 * which wraps them in a record-list model.
 */
package com.calnobex.commons.application.views.list;

import com.calnobex.commons.data.RecordList;

import javax.swing.plaf.basic.BasicComboBoxRenderer;

public abstract class ListRecordComponentPanelView<E, R extends RecordList<?, E>> extends ListComponentPanelView<E, R> {
   protected ListRecordComponentPanelView(BasicComboBoxRenderer renderer) {
      super(renderer);
   }

   @Override
   public void setData(R data) {
      this.getLookupComponent().setData(data);
   }
}
