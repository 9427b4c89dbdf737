/*
 * Base for clickable cell editors whose click opens a shared popup menu at the mouse pointer.
 * Before the menu is shown, the clicked column is stored on it as a client property under a key
 * set once at class load. Menu actions can read that property to find which column was clicked.
 * Subclasses still supply the renderer through createRenderer.
 */
package com.calnobex.ranktracker.gui;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTable;

public abstract class ClickablePopupTableCellEditor extends ClickableTableCellEditor {
   private JPopupMenu popupMenu;
   private static final String clientPropertyKey;

   protected ClickablePopupTableCellEditor(JPopupMenu popupMenu) {
      this.popupMenu = popupMenu;
   }

   @Override
   public void actionPerformed(JTable table, ActionEvent event, int row, int column) {
      // Null when the pointer has left the table; in that case the click shows nothing.
      Point mousePosition = table.getMousePosition();
      if(mousePosition != null) {
         // Overwrites the column from any earlier click, so the menu only knows the latest one.
         this.popupMenu.putClientProperty(clientPropertyKey, Integer.valueOf(column));
         this.popupMenu.show(table, mousePosition.x, mousePosition.y);
      }

   }

   // XOR-decodes an obfuscated string constant
   private static String decode(String encoded) {
      // Changes a copy of the characters, with a key chosen by the index mod 5, and interns the
      // result.
      char[] chars = encoded.toCharArray();
      int i = 0;
      while(i < chars.length) {
         int key;
         switch(i % 5) {
            case 0:
               key = 7;
               break;
            case 1:
               key = 48;
               break;
            case 2:
               key = 1;
               break;
            case 3:
               key = 99;
               break;
            default:
               key = 86;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
         i++;
      }
      return new String(chars).intern();
   }

   static {
      clientPropertyKey = decode("");
   }
}
