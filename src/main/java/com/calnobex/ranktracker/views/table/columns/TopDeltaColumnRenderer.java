/*
 * Renders TopDelta values in a table cell as text plus a direction icon, greyed out when the rank
 * is lost. createState maps each delta to a DeltaDisplay holding text, two icons and an enabled
 * flag. Both the renderer and getTopDeltaStr build on it, so the cell and the plain string stay in
 * step. Icons and the label array load once in the static block. The single renderer instance
 * returns itself for every cell and remembers its last icon.
 */
package com.calnobex.ranktracker.views.table.columns;

import com.calnobex.commons.localization.util.CachedLocalizedString;
import com.calnobex.commons.util.ImageFactory;
import com.calnobex.ranktracker.data.TopDelta;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class TopDeltaColumnRenderer extends DefaultTableCellRenderer {
	private static final ImageIcon iconBlank;
	private static final ImageIcon iconStable;
	private static final ImageIcon iconStableAlt;
	private static final ImageIcon iconTop;
	private static final ImageIcon iconTopAlt;
	private static final ImageIcon iconUp;
	private static final ImageIcon iconUpAlt;
	private static final ImageIcon iconDown;
	private static final ImageIcon iconDownAlt;
	private static final ImageIcon iconLost;
	private static final ImageIcon iconLostAlt;
	private static final ImageIcon iconMixed;
	private static final ImageIcon iconMixedAlt;
	/**
	 * Shared display for a null delta or an unranked value of Integer.MIN_VALUE: no text, the
	 * blank icon in both slots, enabled.
	 */
	private static final DeltaDisplay emptyState;

	private static final CachedLocalizedString highText = new HighKeiString();
	private static final CachedLocalizedString lostText = new LostString();
	private static final CachedLocalizedString defaultText = new UnrankedString();

	/**
	 * Index 0 separates the sub-value appended in createState, while indices 1 and 2 are the
	 * UIManager colour keys for disabled and enabled states.
	 */
	private static final String[] labels = {decode(""), decode(""), decode("")};

	/**
	 * Last icon passed to setIcon, compared by identity so that repeat cells skip the call.
	 */
	private ImageIcon currentIcon;

	static {
		iconBlank = ImageFactory.createImageIcon(decode(""));
		iconStable = ImageFactory.createImageIcon(decode(""));
		iconStableAlt = ImageFactory.createImageIcon(decode(""));
		iconTop = ImageFactory.createImageIcon(decode(""));
		iconTopAlt = ImageFactory.createImageIcon(decode(""));
		iconUp = ImageFactory.createImageIcon(decode(""));
		iconUpAlt = ImageFactory.createImageIcon(decode(""));
		iconDown = ImageFactory.createImageIcon(decode(""));
		iconDownAlt = ImageFactory.createImageIcon(decode(""));
		iconLost = ImageFactory.createImageIcon(decode(""));
		iconLostAlt = ImageFactory.createImageIcon(decode(""));
		iconMixed = ImageFactory.createImageIcon(decode(""));
		iconMixedAlt = ImageFactory.createImageIcon(decode(""));

		emptyState = new DeltaDisplay(null, iconBlank, iconBlank, true);
	}

	public TopDeltaColumnRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
		setHorizontalTextPosition(SwingConstants.LEFT);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		DeltaDisplay state = createState((TopDelta) value);
		// DefaultTableCellRenderer.setForeground also stores the unselected foreground, so setting
		// it before the super call makes unselected cells keep this colour; selected cells take
		// the table's selection colour.
		setForeground(state.enabled ? UIManager.getColor(labels[2]) : UIManager.getColor(labels[1]));
		super.getTableCellRendererComponent(table, DeltaDisplay.getText(state), isSelected, hasFocus, row, column);
		setCurrentIcon(isSelected ? DeltaDisplay.getSelectedIcon(state) : DeltaDisplay.getUnselectedIcon(state));
		return this;
	}

	public static String getTopDeltaStr(TopDelta delta) {
		DeltaDisplay state = createState(delta);
		return DeltaDisplay.getText(state);
	}

	private static DeltaDisplay createState(TopDelta delta) {
		// A null delta becomes Integer.MIN_VALUE, which fails the ranked test and falls through to
		// emptyState below.
		int value = delta != null ? delta.getValue() : Integer.MIN_VALUE;
		String deltaString;
		if (delta != null && delta.isRanked()) {
			deltaString = DeltaColumnRenderer.getDeltaStr(value);
			if (value > 0) {
				return new DeltaDisplay(deltaString, iconUp, iconUpAlt, true);
			}
			if (value < 0) {
				return new DeltaDisplay(deltaString, iconDown, iconDownAlt, true);
			}
			// A ranked delta of zero with a non-zero sub-value gets that sub-value in brackets:
			// value 0, sub-value 3 gives getDeltaStr(0), labels[0], getDeltaStr(3), then ')'.
			if (delta.getSubValue() != 0) {
				deltaString += labels[0] + DeltaColumnRenderer.getDeltaStr(delta.getSubValue()) + ')';
			}
			return new DeltaDisplay(deltaString, iconMixed, iconMixedAlt, true);
		}

		if (value == Integer.MAX_VALUE) {
			return new DeltaDisplay(highText.getString(), iconTop, iconTopAlt, true);
		}
		// A lost rank is the only case built with enabled false, which selects the labels[1]
		// foreground.
		if (value == TopDelta.LOST) {
			return new DeltaDisplay(lostText.getString(), iconLost, iconLostAlt, false);
		}
		if (value == Integer.MIN_VALUE) {
			return emptyState;
		}
		return new DeltaDisplay(defaultText.getString(), iconStable, iconStableAlt, true);
	}

	private void setCurrentIcon(ImageIcon icon) {
		// The one renderer paints every cell, so the identity check avoids calling JLabel.setIcon,
		// with its property-change and repaint work, when consecutive cells share an icon.
		if (icon != currentIcon) {
			setIcon(icon);
			currentIcon = icon;
		}
	}

	// First obfuscation step: a single-character string has its only char XORed.
	private static char[] toXorChars(String s) {
		char[] data = s.toCharArray();
		// Only one-character strings change here; decodeChars then XORs them again with 97, so the
		// net key is 0x57 ^ 0x61 = 0x36.
		if (data.length == 1) {
			data[0] ^= 0x57;
		}
		return data;
	}

	// Second obfuscation step: every char is XORed with a rotating five-value key.
	private static String decodeChars(char[] data) {
		int length = data.length;
		// The array is changed in place, which is harmless because toXorChars hands over a fresh
		// copy from toCharArray.
		for (int i = 0; i < length; i++) {
			switch (i % 5) {
			case 0:
				data[i] ^= 97;
				break;
			case 1:
				data[i] ^= 37;
				break;
			case 2:
				data[i] ^= 55;
				break;
			case 3:
				data[i] ^= 123;
				break;
			default:
				data[i] ^= 87;
			}
		}
		return new String(data).intern();
	}

	private static String decode(String s) {
		return decodeChars(toXorChars(s));
	}
}
