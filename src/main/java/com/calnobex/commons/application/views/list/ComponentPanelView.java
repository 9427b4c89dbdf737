/*
 * Adds a vertical pair of move-up and move-down buttons to a lookup panel's top toolbar and
 * exposes them through the base class getters. How records reach the panel is left to subclasses
 * through setData. The base class calls addAdditionalButtons as a toolbar hook, and until it runs
 * both button getters return null. The two button names come from a static array built once when
 * the class loads.
 */
package com.calnobex.commons.application.views.list;

import com.calnobex.commons.data.IRecordList;
import com.calnobex.commons.gui.PureToolBarView;
import com.calnobex.commons.localization.stringkey.StringKey;

public abstract class ComponentPanelView<E, R extends IRecordList<E>> extends LookupComponentPanelView<E> {
   /**
    * Set only by addAdditionalButtons, so it stays null until the base class runs that hook.
    */
   private LookupComponentPanelView<E>.LookupButtonComponent moveUpButtonComponent;
   private LookupComponentPanelView<E>.LookupButtonComponent moveDownButtonComponent;

   /**
    * Subclasses bind the record list type R to their own component; ListRecordComponentPanelView
    * forwards it to the list component.
    */
   public abstract void setData(R data);

   @Override
   protected void addAdditionalButtons(PureToolBarView toolbar) {
      StringKey moveUpButonStringKey = this.getMoveUpButonStringKey();
      StringKey moveDownButonStringKey = this.getMoveDownButonStringKey();
      // A separator is added when at least one key is non-null, so a panel with neither key gets
      // no divider before the group.
      if(moveUpButonStringKey != null || moveDownButonStringKey != null) {
         this.addMenuAndToolbarSeparator();
      }

      // Both buttons share one vertical group toolbar under the top toolbar, so they stack rather
      // than sit in the main row; they are created even when their string key is null.
      PureToolBarView groupToolBar = this.getTopButtonToolbar().addGroupComponent(PureToolBarView.VERTICAL);
      this.moveUpButtonComponent = this.createLookupButtonComponent(moveUpButonStringKey, buttonNames[1], groupToolBar);
      this.moveDownButtonComponent = this.createLookupButtonComponent(moveDownButonStringKey, buttonNames[0], groupToolBar);
   }

   @Override
   public LookupComponentPanelView<E>.LookupButtonComponent getMoveDownButtonComponent() {
      return this.moveDownButtonComponent;
   }

   @Override
   public LookupComponentPanelView<E>.LookupButtonComponent getMoveUpButtonComponent() {
      return this.moveUpButtonComponent;
   }

   /**
    * Filled by the static block below: element 0 names the move-down button and element 1 the
    * move-up button.
    */
   private static final String[] buttonNames;

   // decodes the button names (XOR with a 5-char key)
   static {
      // Each of the two names is built by the same routine: characters are transformed in place
      // one at a time, then the array becomes an interned string stored at its slot.
      String[] ss = new String[2];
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
               // The key value cycles with the running character index, so position 0 uses the
               // first value, position 5 uses it again, and so on.
               switch (i % 5) {
                  case 0:
                     i4 = 118;
                     break;
                  case 1:
                     i4 = 101;
                     break;
                  case 2:
                     i4 = 119;
                     break;
                  case 3:
                     i4 = 96;
                     break;
                  default:
                     i4 = 40;
                     break;
               }
               cs2[i3] = (char) (c ^ i4);
               i++;
               // With a non-zero length this breaks after each character, handing control back to
               // the outer loop's completion check.
               if ((i1 = i1) != 0) {
                  break;
               }
               cs2 = cs1;
               i3 = i1;
            }
            i2 = 1;
            continue;
         }
         // Once the index reaches the length the first name is finished; the second name is then
         // built by the identical nested routine before the array is published.
         if ((i1 = i1) <= i) {
            String s = new String(cs1).intern();
            int i3 = i1;
            ss[0] = s;
            char[] cs2 = "".toCharArray();
            int length1 = cs2.length;
            int i4 = 0;
            int i5 = length1;
            char[] cs3 = cs2;
            int i6;
            if (length1 == 1) {
               i6 = 0;
            } else {
               i6 = 1;
            }
            while (true) {
               if (i6 == 0) {
                  char[] cs4 = cs3;
                  int i7 = i4;
                  while (true) {
                     char c = cs4[i7];
                     int i8;
                     switch (i4 % 5) {
                        case 0:
                           i8 = 118;
                           break;
                        case 1:
                           i8 = 101;
                           break;
                        case 2:
                           i8 = 119;
                           break;
                        case 3:
                           i8 = 96;
                           break;
                        default:
                           i8 = 40;
                           break;
                     }
                     cs4[i7] = (char) (c ^ i8);
                     i4++;
                     if ((i5 = i5) != 0) {
                        break;
                     }
                     cs4 = cs3;
                     i7 = i5;
                  }
                  i6 = 1;
                  continue;
               }
               if ((i5 = i5) <= i4) {
                  String s1 = new String(cs3).intern();
                  int i7 = i5;
                  ss[1] = s1;
                  buttonNames = ss;
                  break;
               }
               i6 = 0;
            }
            break;
         }
         i2 = 0;
      }
   }
}
