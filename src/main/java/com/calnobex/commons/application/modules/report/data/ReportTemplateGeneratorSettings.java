/*
 * Holds the pages and texts a template generator works from, plus hook methods that let subclasses
 * write their own HTML around and inside each page. The constructor turns each read-only
 * description into a Page whose selection can change, while the name and descriptions stay fixed.
 * The generator reads the pages, keeps the selected ones and calls includeHeader, then includePage
 * for each, then includeFooter.
 */
package com.calnobex.commons.application.modules.report.data;

import com.calnobex.commons.application.modules.report.util.ReportTemplateGenerator.PageSettings;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.util.TabbedStringBuffer;

/**
 * The settings a report template is generated from: its name, its pages (each chosen or not),
 * the foreword and the afterword, and the text each page contributes. Pages are found by their
 * anchor object, never by the anchor's name.
 */
public abstract class ReportTemplateGeneratorSettings {

	/**
	 * Shared anchors that other code can pass to findPage; only these exact objects match.
	 */
	public static final PageAnchor ANCHOR_PAGE_SUMMARY = new PageAnchor("");
	public static final PageAnchor ANCHOR_PAGE_FINAL = new PageAnchor("");

	private final StringKey name;
	private final Page[] pages;
	private String forewordText;
	private String afterwordText;
	/**
	 * Stays blue until setReportColorScheme is called.
	 */
	private ColorScheme colorScheme = ColorScheme.BLUE;

	public ReportTemplateGeneratorSettings(StringKey name, PageDescriptionRO[] descriptions, String foreword, String afterword) {
		this.name = name;
		// One Page per description, in the same order, so an empty descriptions array gives no
		// pages.
		this.pages = new Page[descriptions.length];
		for (int i = 0; i < descriptions.length; i++) {
			pages[i] = new Page(descriptions[i]);
		}
		this.forewordText = foreword;
		this.afterwordText = afterword;
	}

	public StringKey getName() {
		return name;
	}

	/**
	 * Returns the internal array itself, so selecting or deselecting a page through it changes
	 * these settings.
	 */
	public Page[] getIncludedPages() {
		return pages;
	}

	/**
	 * Compares anchors by reference, so a new PageAnchor with the same name finds nothing; returns
	 * null when no page matches.
	 */
	public Page findPage(PageAnchor anchor) {
		for (Page page : pages) {
			if (page.getDescription().getAnchor() == anchor) {
				return page;
			}
		}
		return null;
	}

	public String getForewordText() {
		return forewordText;
	}

	public void setForewordText(String forewordText) {
		this.forewordText = forewordText;
	}

	public String getAfterwordText() {
		return afterwordText;
	}

	public void setAfterwordText(String afterwordText) {
		this.afterwordText = afterwordText;
	}

	public ColorScheme getReportColorScheme() {
		return colorScheme;
	}

	public void setReportColorScheme(ColorScheme colorScheme) {
		this.colorScheme = colorScheme;
	}

	/**
	 * Empty hook run before the first page; a subclass may override it to write to out.
	 */
	public void includeHeader(PageSettings[] visiblePages, TabbedStringBuffer out) throws TagException {
	}

	/**
	 * Empty hook run once per visible page, between its heading and its closing markup.
	 */
	public void includePage(PageSettings page, PageSettings[] visiblePages, TabbedStringBuffer out) throws TagException {
	}

	public void includeFooter(PageSettings[] visiblePages, TabbedStringBuffer out) throws TagException {
	}

	public static class PageAnchor {

		private final String name;

		public PageAnchor(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	public static class PageDescriptionRO {

		private final StringKey name;
		private final PageAnchor anchor;
		private final String completion;
		private final boolean enabled;
		private final boolean optional;
		private final String helpTitle;

		public PageDescriptionRO(StringKey name, PageAnchor anchor, String completion, boolean enabled, boolean optional, String helpTitle) {
			this.name = name;
			this.anchor = anchor;
			this.completion = completion;
			this.enabled = enabled;
			this.optional = optional;
			this.helpTitle = helpTitle;
		}

		public StringKey getName() {
			return name;
		}

		public PageAnchor getAnchor() {
			return anchor;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public boolean isOptional() {
			return optional;
		}

		public String getHelpTitle() {
			return helpTitle;
		}
	}

	public enum ColorScheme {
		BLUE("#1f4e8c"), GREEN("#2e7d32"), GREY("#555555");

		private final String color;

		ColorScheme(String color) {
			this.color = color;
		}

		public String getColor() {
			return color;
		}
	}

	public static class Page {

		private final PageDescriptionRO description;
		private boolean selected;

		Page(PageDescriptionRO description) {
			this.description = description;
			// A page starts selected exactly when its description is enabled.
			this.selected = description.isEnabled();
		}

		public PageDescriptionRO getDescription() {
			return description;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}
	}
}
