/*
 * A list component whose selection changes are delivered to ActionListeners through a
 * SelectionActionAdapter.
 */
package com.calnobex.commons.application.views.list;

import java.awt.event.ActionListener;

public class ListComponent<E> extends CustomizibleList<E> implements IListComponent<E> {
   public void addSelectionListener(ActionListener l) {
      this.addListSelectionListener(new SelectionActionAdapter(this, l));
   }
}
