/*
 * Renders nullable Long cell values as right-aligned text, turning sentinel values into localized
 * labels instead of digits. The renderer and other callers share the static formatToString and
 * getStr methods, so a table cell and any other text built from the same number read alike.
 */
package com.calnobex.ranktracker.views.table.columns;

import com.calnobex.commons.application.modules.io.searchengine.data.KEI;
import com.calnobex.commons.localization.util.CachedLocalizedString;
import com.calnobex.commons.localization.util.LocalizedStringUtil;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class SearchNumberColumnRenderer extends DefaultTableCellRenderer {
	public static final CachedLocalizedString FORBIDDEN_STR = new ForbiddenString();
	/**
	 * Static fields initialize in textual order, so keyName must stay above searchNumberKey, which
	 * reads it on the next line.
	 */
	private static final String keyName = decode("");
	private static final CommonsStringKey searchNumberKey = new CommonsStringKey(keyName);

	public SearchNumberColumnRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component comp = super.getTableCellRendererComponent(table, formatToString((Long) value), isSelected, hasFocus, row, column);
		// Null or KEI.NOT_CHECKED disables the component, so Swing paints the not-yet-checked
		// label in its disabled style.
		comp.setEnabled(value != null && ((Long) value).longValue() != KEI.NOT_CHECKED);
		return comp;
	}

	public static String formatToString(Long number) {
		return number == null || number.longValue() == KEI.NOT_CHECKED ? LocalizedStringUtil.NOT_YET_CHECKED.getString() : getStr(number);
	}

	public static String getStr(long number) {
		// Checks run in order -3, -1, KEI.NOT_CHECKED, then Integer.MAX_VALUE, so the first match
		// wins; any other value prints as plain decimal, e.g. 1500 gives "1500".
		return number == -3L ? FORBIDDEN_STR.getString() : (number == -1L ? KEI.NO_DATA_STR.getString() : (number == KEI.NOT_CHECKED ? "" : (number == Integer.MAX_VALUE ? KEI.HIGH_KEI_STR.getString() : String.valueOf(number))));
	}

	public static String getStr(final Long number) {
		// Null is mapped to KEI.NOT_CHECKED, so it gets that sentinel's text rather than the
		// not-yet-checked label that formatToString uses.
		return getStr((number != null ? number.longValue() : KEI.NOT_CHECKED));
	}

	static CommonsStringKey getSearchNumberKey() {
		return searchNumberKey;
	}

	// Reverses the XOR obfuscation applied to embedded string constants.
	private static String decode(String s) {
		char[] data = s.toCharArray();
		int length = data.length;
		for (int i = 0; i < length; i++) {
			// The key is chosen by index mod 5, e.g. index 7 gives 2 and uses 58; XOR undoes
			// itself, so the same pass also reverses it.
			switch (i % 5) {
			case 0:
				data[i] ^= 102;
				break;
			case 1:
				data[i] ^= 49;
				break;
			case 2:
				data[i] ^= 58;
				break;
			case 3:
				data[i] ^= 49;
				break;
			default:
				data[i] ^= 71;
			}
		}
		return new String(data).intern();
	}
}
