package com.calnobex.spyglass.controllers;

import com.calnobex.commons.data.field.CalculatedStringField;
import com.calnobex.commons.data.field.TypifiedField;
import com.calnobex.spyglass.data.AnalyzeRecord;

/**
 * Grouping of backlinks by anchor text: the field it groups on.
 */
public class GroupByAnchorTextPanelController {

	/** A backlink's anchor text (or banner text) in lower case; null where no link was found. */
	public static final TypifiedField<AnalyzeRecord, String> LOWERCASED_ANCHOR_TEXT = new CalculatedStringField<AnalyzeRecord>("") {
		private static final long serialVersionUID = 1L;

		public Object getObject(Object record) {
			String anchor = ((AnalyzeRecord) record).getAnchorText();
			return anchor == null ? null : anchor.toLowerCase();
		}
	};
}
