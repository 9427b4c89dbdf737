/*
 * Record for one competitor site held in a CompetitorsList. It stores the site URL, the colour
 * used for its keywords, and flags for subdomains, www, report inclusion and enabled state. Each
 * value is read and written through a static field descriptor of the record bean.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.ColorValueField;
import com.calnobex.commons.data.field.URLValueField;
import com.calnobex.commons.util.UnicodeURL;

import java.awt.Color;

public class Competitor extends RecordBean {

	private static final long serialVersionUID = 1L;
	private static final String WWW_PREFIX = "www.";

	private static final URLValueField<Competitor> URL = new URLValueField<Competitor>("", Competitor.class);
	private static final ColorValueField<Competitor> KEYWORD_COLOR = new ColorValueField<Competitor>("", Competitor.class);
	private static final BooleanValueField<Competitor> INCLUDE_SUBDOMAINS = new BooleanValueField<Competitor>("", Competitor.class);
	private static final BooleanValueField<Competitor> WWW = new BooleanValueField<Competitor>("", Competitor.class);
	private static final BooleanValueField<Competitor> INCLUDE_IN_REPORT = new BooleanValueField<Competitor>("", Competitor.class);
	private static final BooleanValueField<Competitor> ENABLE = new BooleanValueField<Competitor>("", Competitor.class);

	/**
	 * Package-private, so code outside this package gets competitors through
	 * CompetitorsList.createCompetitor. A new competitor starts enabled.
	 */
	Competitor(CompetitorsList list) {
		super(list);
		set(ENABLE, Boolean.TRUE);
	}

	public UnicodeURL getURL() {
		return (UnicodeURL) get(URL);
	}

	public void setURL(UnicodeURL url) {
		set(URL, url);
	}

	public String getShortName() {
		String host = getURL() == null ? "" : getURL().getUnicodeHost();
		return host.startsWith(WWW_PREFIX) ? host.substring(WWW_PREFIX.length()) : host;
	}

	public Color getKeywordColor() {
		return (Color) get(KEYWORD_COLOR);
	}

	public void setKeywordColor(Color color) {
		set(KEYWORD_COLOR, color);
	}

	/**
	 * An unset flag reads as false, because only Boolean.TRUE matches.
	 */
	public boolean isIncludeSubdomains() {
		return Boolean.TRUE.equals(get(INCLUDE_SUBDOMAINS));
	}

	public void setIncludeSubdomains(boolean include) {
		set(INCLUDE_SUBDOMAINS, include);
	}

	public boolean isWWW() {
		return Boolean.TRUE.equals(get(WWW));
	}

	public void setWWW(boolean www) {
		set(WWW, www);
	}

	public void setIncludeInReport(boolean include) {
		set(INCLUDE_IN_REPORT, include);
	}

	/**
	 * Unlike the other flag getters, this one unboxes the stored value directly, so it relies on
	 * the constructor having set ENABLE.
	 */
	public boolean isEnable() {
		return (Boolean) get(ENABLE);
	}

	public void setEnable(boolean enable) {
		set(ENABLE, enable);
	}
}
