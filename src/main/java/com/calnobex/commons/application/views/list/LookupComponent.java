/*
 * Selection and appearance operations a lookup panel needs from its component; the names match
 * JList and JComponent methods, so a JList subclass satisfies most of them directly.
 */
package com.calnobex.commons.application.views.list;

import java.awt.event.ActionListener;

import javax.swing.border.Border;

public interface LookupComponent<E> {
   E getSelectedValue();

   Object[] getSelectedValues();

   int getSelectedIndex();

   int[] getSelectedIndices();

   void setSelectedValue(E value, boolean shouldScroll);

   void setSelectedValues(E[] values);

   void setBorder(Border border);

   void addSelectionListener(ActionListener listener);

   boolean isEnabled();
}
