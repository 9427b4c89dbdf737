/*
 * Renders and formats keyword-effectiveness numbers in table cells, coloring them on a scale fixed
 * between BAD_VALUE and GOOD_VALUE. Text comes from the static formatKEI pair, which turns marker
 * values into localized words and other numbers into a formatted figure. getKEIColor exposes the
 * same color scale to other code, and cells holding the not-checked marker bypass the colored
 * rendering entirely.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.application.modules.io.searchengine.data.KEI;
import com.calnobex.commons.gui.FixedValueSingleColorQuadTableCellRenderrer;
import com.calnobex.commons.localization.util.LocalizedStringUtil;
import com.calnobex.commons.util.MathUtil;
import com.calnobex.commons.util.StringUtil;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class KEITableCellRenderer extends FixedValueSingleColorQuadTableCellRenderrer {
    public final static double GOOD_VALUE = 1.0;
    public final static double BAD_VALUE = 0;

    /**
     * The midpoint of the color scale, derived from BAD_VALUE and GOOD_VALUE with a factor of 0.5.
     */
    public final static double NORMAL_VALUE = MathUtil.getValue(
            BAD_VALUE, GOOD_VALUE, 0.5);

    private DefaultTableCellRenderer defaultRenderer = new DefaultTableCellRenderer();

    public KEITableCellRenderer() {
        super(4, 2, BAD_VALUE, NORMAL_VALUE,  GOOD_VALUE);
    }

    @Override
    protected String formatValue(Object value) {
        // The value is cast to Double, so any other cell type fails with ClassCastException.
        return formatKEI((Double)value);
    }

    public static String formatKEI(Double value){
            // A null value yields null rather than text.
            return value != null ? formatKEI(value.doubleValue()) : null;
    }


    /**
     * Markers are matched by exact equality before the number format is used, so -1.0 gives the
     * no-data text, -3.0 gives the not-available text and 2.5 goes to the format.
     */
    public static String formatKEI(double value){
        // special marker values: not yet checked
        if(value == KEI.NOT_CHECKED){
            return LocalizedStringUtil.NOT_YET_CHECKED.getString();
        }

        // no data
        if(value == -1.0){
            return KEI.NO_DATA_STR.getString();
        }

        // not available
        if(value == -3.0){
            return LocalizedStringUtil.NA_STRING.getString();
        }

        // high KEI
        if(value == Integer.MAX_VALUE){
            return KEI.HIGH_KEI_STR.getString();
        }

        return StringUtil.NUMBER_0_000_FORMAT.format(value);
    }


    public static Color getKEIColor(Double value){
        return FixedValueSingleColorQuadTableCellRenderrer.getColor(value,
                BAD_VALUE,
                NORMAL_VALUE,
                GOOD_VALUE,
                true);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component = null;
        if(value != null){
            // The not-checked marker is drawn by a plain renderer as disabled text, so it gets no
            // color from the scale.
            if(((Double)value).doubleValue() == KEI.NOT_CHECKED){
                    component = defaultRenderer.getTableCellRendererComponent(table, LocalizedStringUtil.NOT_YET_CHECKED.getString(), isSelected, hasFocus, row, column);
                component.setEnabled(false);
            } else {
                component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }
        return component;
    }
}
