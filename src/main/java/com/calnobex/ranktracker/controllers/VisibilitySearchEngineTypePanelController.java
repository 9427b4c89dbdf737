/*
 * Builds a search-engine type list that puts one extra entry ahead of the types the parent
 * controller produces, and selects that entry by default. getTypeDescriptions and
 * selectDefaultType rely on each other, since index 0 is only the extra entry while it stays first
 * in the list.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.ranktracker.views.SearchEngineTypePanelView;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

public class VisibilitySearchEngineTypePanelController extends SearchEngineTypePanelController {
	private static final String label = decode("");
	
	// strings are stored XOR-encoded with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 17;
					break;
				case 1:
					key = 107;
					break;
				case 2:
					key = 19;
					break;
				case 3:
					key = 20;
					break;
				default:
					key = 125;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Each character is XORed with a key that depends only on its position, so running decode
		// twice gives back the input; interning makes equal results share one instance.
		return new String(chars).intern();
	}
	
	@Override
	protected void selectDefaultType(JComboBox jComboBox) {
		jComboBox.setSelectedIndex(0);
	}

	@Override
	protected List<SearchEngineTypePanelView.TypeDescription> getTypeDescriptions(UseSearchEngineList list) {
		List<SearchEngineTypePanelView.TypeDescription> descriptions = new ArrayList<SearchEngineTypePanelView.TypeDescription>();

		// Added before the inherited descriptions so that selectDefaultType's index 0 picks this
		// entry rather than the first type from super.
		descriptions.add(new SearchEngineTypePanelView.TypeDescription(label, null));
		descriptions.addAll(super.getTypeDescriptions(list));

		return descriptions;
	}
}
