/*
 * Cell editor for position cells with two buttons. The main button opens popupMenu at the mouse
 * and tags it with the clicked column. If the license allows SHOW_MULTIPLE_POSITIONS, the
 * open-positions button lists the keyword's positions for one search engine in a balloon.
 * Subclasses choose that engine and keyword per cell. The balloon anchors to the button that
 * createRenderer stores, so createRenderer must run before openPositionsActionPerformed.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.gui.Balloontip;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.KeywordPositionsList;
import com.calnobex.ranktracker.views.PositionsScrollPane;
import com.calnobex.ranktracker.views.PositionsTable;
import com.calnobex.ranktracker.views.table.columns.PositionColumnRenderer;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public abstract class ClickableMultiplePositionsTableCellEditor extends DoubleButtonTableCellEditor {
   /**
    * Menu supplied by the caller and shown on every main-button click.
    */
   private JPopupMenu popupMenu;
   /**
    * Used both for the license check and to build the PositionsTable.
    */
   protected Controller controller;
   /**
    * Set by createRenderer and null until it runs; each new renderer replaces it.
    */
   protected JButton openPositionsButton;
   /**
    * Key under which the clicked column is stored on the popup menu, so the menu's actions can
    * find the column.
    */
   private static final String clientPropertyKey;

   public ClickableMultiplePositionsTableCellEditor(Controller controller, JPopupMenu popupMenu) {
      this.popupMenu = popupMenu;
      this.controller = controller;
   }

   public abstract SearchEngineType getSearchEngineType(JTable table, int column, int row);

   public abstract Keyword getKeyword(JTable table, int column, int row);

   @Override
   public void actionPerformed(JTable table, ActionEvent event, int row, int column) {
      // getMousePosition returns null when the pointer is outside the table, and then no menu is
      // shown.
      Point mousePosition = table.getMousePosition();
      if(mousePosition != null) {
         // The column is boxed as an Integer, so a click in column 4 stores 4 and replaces any
         // earlier value.
         this.popupMenu.putClientProperty(clientPropertyKey, Integer.valueOf(column));
         this.popupMenu.show(table, mousePosition.x, mousePosition.y);
      }

   }

   @Override
   public void openPositionsActionPerformed(JTable table, ActionEvent event, int row, int column) {
      // If the license check fails, nothing below runs.
      if(LicenseType.getLicenseType().isAllowed(LicenseType.SHOW_MULTIPLE_POSITIONS, this.controller, true)) {
         SearchEngineType searchEngineType = this.getSearchEngineType(table, column, row);
         Keyword keyword = this.getKeyword(table, column, row);
         PositionsTable positionsTable = new PositionsTable(this.controller, searchEngineType, keyword);
         KeywordPositionsList keywordPositionsList = keyword.getKeywordPositionsList(searchEngineType);
         // A null list means no positions are recorded for this engine, so no balloon appears.
         if(keywordPositionsList != null) {
            // Rows start with the primary position, followed by the extra ones; a primary with two
            // extras gives three rows.
            ArrayList positions = new ArrayList();
            KeywordPosition position = keywordPositionsList.getPosition();
            positions.add(position);
            positions.addAll(position.getMultiplePositions().getList());
            positionsTable.getCustomizibleTableModel().setData(positions);
            Balloontip.showBalloontip(this.openPositionsButton, new PositionsScrollPane(positionsTable));
         }
      }

   }

   @Override
   protected DoubleButtonTableCellRenderer createRenderer(TableCellEditor editor) {
      // The renderer is bound to this editor rather than the editor argument, so its buttons
      // report back here.
      DoubleButtonTableCellRenderer renderer = new DoubleButtonTableCellRenderer(new PositionColumnRenderer(), this);
      // Kept as the anchor for the positions balloon.
      this.openPositionsButton = renderer.getOpenPositionsButton();
      return renderer;
   }

   // XOR-decodes an obfuscated string constant
   private static String decode(String encoded) {
      // The key cycles every five characters: index 0 uses the first key and index 5 uses it
      // again.
      char[] chars = encoded.toCharArray();
      int i = 0;
      while(i < chars.length) {
         int key;
         switch(i % 5) {
            case 0:
               key = 43;
               break;
            case 1:
               key = 93;
               break;
            case 2:
               key = 43;
               break;
            case 3:
               key = 90;
               break;
            default:
               key = 38;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
         i++;
      }
      return new String(chars).intern();
   }

   static {
      // Set once when the class loads, before any instance can show the menu.
      clientPropertyKey = decode("");
   }
}
