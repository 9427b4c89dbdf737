/*
 * A move-button panel whose lookup component is a multi-selection list, created lazily and kept
 * for the view's lifetime. The constructor initialises the view and then gives the list the
 * supplied combo-box renderer, so getLookupComponent must already have created the list by the
 * time initView returns.
 */
package com.calnobex.commons.application.views.list;

import com.calnobex.commons.data.IRecordList;

import javax.swing.ListSelectionModel;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public abstract class ListComponentPanelView<E, R extends IRecordList<E>> extends ComponentPanelView<E, R> {
   /**
    * Only getLookupComponent assigns this, and it is reused afterwards, so every caller sees the
    * same list.
    */
   private ListComponent<E> lookupComponent;

   protected ListComponentPanelView(BasicComboBoxRenderer renderer) {
      this.initView();
      // Needs the list created during initView; if it were still null here this call would throw
      // NullPointerException.
      this.lookupComponent.setCellRenderer(renderer);
   }

   @Override
   public ListComponent<E> getLookupComponent() {
      if(this.lookupComponent == null) {
         this.lookupComponent = new ListComponent();
         this.lookupComponent.setName(componentName);
         // Multiple-interval selection lets the user pick several non-adjacent rows, matching the
         // array form of setSelectedValues.
         this.lookupComponent.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      }

      return this.lookupComponent;
   }

   /**
    * Name given to the list component, built once by the static block below.
    */
   private static final String componentName;

   // decodes the component name (XOR with a 5-char key)
   static {
      char[] cs = "".toCharArray();
      int length = cs.length;
      int i = 0;
      int i1 = length;
      char[] cs1 = cs;
      int i2;
      if (length == 1) {
         i2 = 0;
      } else {
         i2 = 1;
      }
      while (true) {
         if (i2 == 0) {
            char[] cs2 = cs1;
            int i3 = i;
            while (true) {
               char c = cs2[i3];
               int i4;
               switch (i % 5) {
                  case 0:
                     i4 = 44;
                     break;
                  case 1:
                     i4 = 37;
                     break;
                  case 2:
                     i4 = 17;
                     break;
                  case 3:
                     i4 = 58;
                     break;
                  default:
                     i4 = 104;
                     break;
               }
               cs2[i3] = (char) (c ^ i4);
               i++;
               if ((i1 = i1) != 0) {
                  break;
               }
               cs2 = cs1;
               i3 = i1;
            }
            i2 = 1;
            continue;
         }
         if ((i1 = i1) <= i) {
            String s = new String(cs1).intern();
            int i3 = i1;
            componentName = s;
            break;
         }
         i2 = 0;
      }
   }
}
