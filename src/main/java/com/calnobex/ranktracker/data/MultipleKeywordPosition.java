/*
 * Extra result from the same check as its parent KeywordPosition, with its own position,
 * sub-position and URL, all fixed at creation.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.util.UnicodeURL;

import java.util.Date;

public class MultipleKeywordPosition extends RecordBean implements Position {

	private static final long serialVersionUID = 1L;

	private final int position;
	private final int subPosition;
	private final UnicodeURL url;

	public MultipleKeywordPosition(KeywordPosition parent, int position, int subPosition, UnicodeURL url) {
		super(parent);
		this.position = position;
		this.subPosition = subPosition;
		this.url = url;
	}

	public int getPosition() {
		return position;
	}

	public int getSubPosition() {
		return subPosition;
	}

	public UnicodeURL getURL() {
		return url;
	}

	/**
	 * The date is not stored here but read from the parent, which is why the constructor requires
	 * a KeywordPosition parent.
	 */
	public Date getCheckDate() {
		return ((KeywordPosition) getParent()).getCheckDate();
	}
}
