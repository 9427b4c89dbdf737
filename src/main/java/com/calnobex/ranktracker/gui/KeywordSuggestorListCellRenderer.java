/*
 * Shows each keyword suggestor in a combo box list by its short description rather than its string
 * form, so every value passed in must be a non-null KeywordSuggestorType.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.io.searchengine.keyword.suggestors.KeywordSuggestorType;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class KeywordSuggestorListCellRenderer extends BasicComboBoxRenderer {
    public Component getListCellRendererComponent(JList list, Object value,     int index, boolean isSelected, boolean cellHasFocus) {

        return super.getListCellRendererComponent(list,
                ((KeywordSuggestorType) value).getShortDescription(), index, isSelected, cellHasFocus);
    }
}
