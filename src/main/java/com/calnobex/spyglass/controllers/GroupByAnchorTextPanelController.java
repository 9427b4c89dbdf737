/*
 * Holds a calculated field that gives a record's anchor text in lower case, so grouping treats
 * "Home" and "home" as one value. Records without anchor text yield null, which the grouping code
 * leaves out of every group.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.data.field.CalculatedStringField;
import com.calnobex.commons.data.field.TypifiedField;
import com.calnobex.spyglass.data.AnalyzeRecord;

public class GroupByAnchorTextPanelController {

	public static final TypifiedField<AnalyzeRecord, String> LOWERCASED_ANCHOR_TEXT = new CalculatedStringField<AnalyzeRecord>("") {
		private static final long serialVersionUID = 1L;

		public Object getObject(Object record) {
			String anchor = ((AnalyzeRecord) record).getAnchorText();
			return anchor == null ? null : anchor.toLowerCase();
		}
	};
}
