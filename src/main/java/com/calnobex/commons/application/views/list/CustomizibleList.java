/*
 * A Swing JList that wraps either a record list or a plain Java list in a listenable model,
 * swapping models so only the installed one keeps its table-modified listener. Both setData
 * overloads detach the old model, build and attach the new one, and pass it to installModel, which
 * hooks a data listener and installs it. A null list, or a nonzero controlFlag, leaves no model
 * and makes installModel throw IllegalArgumentException. Selection helpers map values to indices
 * by equals.
 */
package com.calnobex.commons.application.views.list;

import com.calnobex.commons.application.gui.ctable.ArrayListModel;
import com.calnobex.commons.application.gui.ctable.RecordListModel;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.gui.ctable.CustomizibleListModel;

import java.util.List;

import javax.swing.JList;
import javax.swing.ListModel;

public class CustomizibleList<E> extends JList {
   public void setData(RecordList<?, E> list) {
      // The old model's listener is removed first so a replaced model no longer reacts to
      // modifications.
      CustomizibleListModel lastModel = this.getListModel();
      if(lastModel != null) {
         lastModel.removeTableModifiedListener();
      }

      CustomizibleListModel newModel = null;
      if(list != null) {
         newModel = new RecordListModel(list);
         newModel.addTableModifiedListener();
         if(LookupComponentPanelView.controlFlag != 0) {
            newModel = null;
         }
      }

      this.installModel(newModel);
   }

   private CustomizibleListModel<E> getListModel() {
      ListModel model = this.getModel();
      // Returns null for any model that is not a CustomizibleListModel, such as the JList default,
      // so setData skips listener removal then.
      return (CustomizibleListModel)(model instanceof CustomizibleListModel?model:null);
   }

   public void setData(List<E> list) {
      CustomizibleListModel lastModel = this.getListModel();
      if(lastModel != null) {
         lastModel.removeTableModifiedListener();
      }

      CustomizibleListModel newModel = null;
      if(list != null) {
         newModel = new ArrayListModel(list);
         newModel.addTableModifiedListener();
         if(LookupComponentPanelView.controlFlag != 0) {
            newModel = null;
         }
      }

      this.installModel(newModel);
   }

   private void installModel(CustomizibleListModel<E> model) {
      if(model == null) {
         throw new IllegalArgumentException(nullModelMessage);
      } else {
         // The data listener is added before setModel, so the model is observed from the moment
         // the list shows it.
         model.addListDataListener(new ModelDataListener(this, model));
         this.setModel(model);
      }
   }

   @Override
   public E getSelectedValue() {
      // Unchecked cast: callers get whatever element type the installed model holds.
      return (E) super.getSelectedValue();
   }

   public void setSelectedValues(E[] values) {
      // One slot per value; a value not in the model gets -1 from indexOf, so for values a, b
      // where only b sits at index 3 the array is {-1, 3}.
      int[] selected = new int[values.length];

      for(int i = 0; i < values.length; ++i) {
         E value = values[i];
         selected[i] = this.indexOf(value);
         if(LookupComponentPanelView.controlFlag != 0) {
            break;
         }
      }

      this.setSelectedIndices(selected);
   }

   public int indexOf(E item) {
      // Linear scan returning the first equal element; item must be non-null because equals is
      // called on it, and -1 means no match.
      ListModel model = this.getModel();

      for(int i = 0; i < model.getSize(); ++i) {
         if(item.equals(model.getElementAt(i))) {
            return i;
         }

         if(LookupComponentPanelView.controlFlag != 0) {
            break;
         }
      }

      return -1;
   }

   private static final String nullModelMessage;

   // decodes the message (XOR with a 5-char key)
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
               char c1 = cs2[i3];
               int i4;
               switch (i % 5) {
                  case 0:
                     i4 = 122;
                     break;
                  case 1:
                     i4 = 106;
                     break;
                  case 2:
                     i4 = 86;
                     break;
                  case 3:
                     i4 = 55;
                     break;
                  default:
                     i4 = 41;
                     break;
               }
               cs2[i3] = (char) (c1 ^ i4);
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
            nullModelMessage = s;
            break;
         }
         i2 = 0;
      }
   }
}
