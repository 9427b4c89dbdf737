/*
 * Feeds the template generator page by page. The constructor hands the page flags and name keys to
 * the base settings, and includePage then picks the writers for one page from its anchor. Most
 * writers emit one paragraph through paragraph, holding that page's placeholders, and several
 * write nothing. getHeaderText pairs the base class's included pages with the visible page
 * settings to build the links.
 */
package com.calnobex.spyglass.report.templates;

import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings.Page;
import com.calnobex.commons.application.modules.report.util.ReportTemplateGenerator.PageSettings;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.util.TabbedStringBuffer;
import com.calnobex.spyglass.util.SGReportStringKey;

/**
 * The backlink analyser's nine-page report template: each chosen page with the
 * {@code ${...}} places of SpyGlassReportData it shows, a menu of the pages on top and a footer.
 * The pages' names and texts are among the hidden resources and don't ship: the pages show the places alone.
 */
public class SpyGlassReportTemplateGeneratorSettings extends SGReportTemplateGeneratorSettings {

	/**
	 * One name key per page, nine in all, as many as the page flags the constructor passes after
	 * this array.
	 */
	private static final StringKey[] PAGE_NAMES = {
			new SGReportStringKey(""),
			new SGReportStringKey(""),
			new SGReportStringKey(""),
			new SGReportStringKey(""),
			new SGReportStringKey(""),
			new SGReportStringKey(""),
			new SGReportStringKey(""),
			new SGReportStringKey(""),
			new SGReportStringKey("") };

	/**
	 * officialAttentionTable goes first to the base class, then PAGE_NAMES, then the nine page
	 * flags in order; a TagException from the base constructor propagates.
	 */
	public SpyGlassReportTemplateGeneratorSettings(StringKey name, boolean officialAttentionTable, boolean intro, boolean optimizingKeywords,
			boolean increasingImportanceWithGoogle, boolean findingLinkPartners, boolean usingArticles, boolean trafficSources,
			boolean socialMedia, boolean internetDirectories, boolean finalWords) throws TagException {
		super(name, officialAttentionTable, PAGE_NAMES, intro, optimizingKeywords, increasingImportanceWithGoogle, findingLinkPartners,
				usingArticles, trafficSources, socialMedia, internetDirectories, finalWords);
	}

	/**
	 * Writes the localized string of key wrapped in a single p element through out.indent.
	 */
	private static void paragraph(TabbedStringBuffer out, String key) {
		out.indent("<p>" + new SGReportStringKey(key).getString() + "</p>");
	}

	public void includeHeader(PageSettings[] visiblePages, TabbedStringBuffer out) throws TagException {
		getHeaderText(visiblePages, out);
	}

	/**
	 * Anchors are compared by identity, so page must carry the base class's anchor constant
	 * itself; an anchor that matches none of the nine branches writes nothing. Within a page the
	 * writers run in fore, middle, after order, and their paragraphs appear in that order.
	 */
	public void includePage(PageSettings page, PageSettings[] visiblePages, TabbedStringBuffer out) throws TagException {
		Object anchor = page.getAnchor();
		if (anchor == ANCHOR_PAGE_INTRO) {
			includeIntro(out, visiblePages);
		} else if (anchor == ANCHOR_PAGE_OPTIMIZING_KEYWORDS) {
			includeOptimizingKeywordsForeWords(out, visiblePages);
			includeOptimizingKeywordsMiddleWords(out);
			includeOptimizingKeywordsAfterWords(out);
		} else if (anchor == ANCHOR_PAGE_INCREASING_IMPORTANCE_WITH_GOOGLE) {
			includeIncreasingImportanceWithGoogleForeWords(out, visiblePages);
			includeIncreasingImportanceWithGoogleAfterWords(out);
		} else if (anchor == ANCHOR_PAGE_FINDING_LINK_PARTNERS) {
			includeFindingLinkPartnersForeWords1(out, visiblePages);
			includeFindingLinkPartnersForeWords2(out);
			includeFindingLinkPartnersAfterWords(out);
		} else if (anchor == ANCHOR_PAGE_USING_ARTICLES) {
			getIncludeUsingArticlesForeWords(out, visiblePages);
			getIncludeUsingArticlesMiddleWords(out);
		} else if (anchor == ANCHOR_PAGE_TRAFFIC_SOURCES) {
			includeTrafficSourcesForeWords(out, visiblePages);
			includeTrafficSourcesAfterWords(out);
		} else if (anchor == ANCHOR_PAGE_SOCIAL_MEDIA) {
			includeSocialMediaForeWords(out, visiblePages);
			includeSocialMediaMiddle1Words(out);
			includeSocialMediaMiddle2Words(out);
			includeSocialMediaAfterWords(out);
		} else if (anchor == ANCHOR_PAGE_INTERNET_DIRECTORIES) {
			includeInternetDirectoriesForeWords(out, visiblePages);
			includeInternetDirectoriesAfterWords(out);
		} else if (anchor == ANCHOR_PAGE_FINAL) {
			includeFinalWords(visiblePages, out);
		}
	}

	/**
	 * Writes the domain placeholder as the footer text.
	 */
	public void includeFooter(PageSettings[] visiblePages, TabbedStringBuffer out) throws TagException {
		getFooterText(out, "${domain}");
	}

	/**
	 * Both return localized strings of placeholder keys; visiblePages does not affect the result.
	 */
	protected String getIntro(PageSettings[] visiblePages) {
		return new SGReportStringKey("${domain}").getString();
	}

	protected String getFinalWords(PageSettings[] visiblePages) {
		return new SGReportStringKey("${customerInformation.website} ${companyInformation.website}").getString();
	}

	/**
	 * Walks every included page but advances through pageSettings only on selected ones, so
	 * pageSettings must list the selected pages in the same order. Example: with pages 0, 2 and 5
	 * selected, the links use the anchors of pageSettings[0], [1] and [2] with the names of pages
	 * 0, 2 and 5. Each link is followed by a space; with no page selected the output is an empty
	 * paragraph.
	 */
	public void getHeaderText(PageSettings[] pageSettings, TabbedStringBuffer outputBuffer) {
		Page[] pages = getIncludedPages();
		StringBuilder menu = new StringBuilder("<p>");
		int visible = 0;
		for (int i = 0; i < pages.length; i++) {
			if (pages[i].isSelected()) {
				menu.append("<a href=\"#").append(pageSettings[visible++].getHtmlAnchor()).append("\">")
						.append(getHorizontalMenuPageName(i)).append("</a> ");
			}
		}
		outputBuffer.indent(menu.append("</p>").toString());
	}

	/**
	 * footer is placed inside the small element as given, with no escaping.
	 */
	public void getFooterText(TabbedStringBuffer outputBuffer, String footer) {
		outputBuffer.indent("<p><small>" + footer + "</small></p>");
	}

	public void includeOptimizingKeywordsForeWords(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages) {
		paragraph(outputBuffer, "${keyword}");
	}

	public int getOptimizingKeywordsMaxAnchorCounter() {
		return 10;
	}

	public void includeOptimizingKeywordsMiddleWords(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "${anchors.size} ${keywordsDensities.size}");
	}

	/**
	 * Writes nothing, so this page ends with the middle paragraph.
	 */
	public void includeOptimizingKeywordsAfterWords(TabbedStringBuffer outputBuffer) {
	}

	/**
	 * Writes nothing, so on this page only the after-words writer adds text.
	 */
	public void includeIncreasingImportanceWithGoogleForeWords(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages) {
	}

	public int getIncreasingImportanceWithGoogleMaxNumberOfPages() {
		return 30;
	}

	public void includeIncreasingImportanceWithGoogleAfterWords(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "${hiSitePageRanks.size} ${hiPagePageRanks.size}");
	}

	public void includeFindingLinkPartnersForeWords1(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages) {
		paragraph(outputBuffer, "${realBackLinks.size} ${uniqueDomainCount} ${countUniqueIpAddresses} ${countUniqueCBlocks}");
	}

	public void includeFindingLinkPartnersForeWords2(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "${resources.size} ${blogs.size}");
	}

	public String getFindingLinkPartnersTableName() {
		return new SGReportStringKey("").getString();
	}

	public void includeFindingLinkPartnersAfterWords(TabbedStringBuffer outputBuffer) {
	}

	public void getIncludeUsingArticlesForeWords(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages) {
		paragraph(outputBuffer, "${articles.size}");
	}

	public void getIncludeUsingArticlesMiddleWords(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "${pressReleaseResources.size}");
	}

	public void includeTrafficSourcesForeWords(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages) {
		paragraph(outputBuffer, "${hiAlexa.size}");
	}

	public int getTrafficSourcesMaxNumberOfPages() {
		return 30;
	}

	public void includeTrafficSourcesAfterWords(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "${hiLinkValues.size}");
	}

	public int getSocialMediaMaxPagesCounter() {
		return 10;
	}

	public int getSocialMediaMaxNumberOfPages() {
		return 30;
	}

	/**
	 * Writes nothing; of the four social media writers, only includeSocialMediaMiddle1Words adds
	 * text.
	 */
	public void includeSocialMediaForeWords(TabbedStringBuffer outputBuffer, PageSettings[] pageSettings) {
	}

	public void includeSocialMediaMiddle1Words(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "${socialMediaSites.size}");
	}

	public void includeSocialMediaMiddle2Words(TabbedStringBuffer outputBuffer) {
	}

	public void includeSocialMediaAfterWords(TabbedStringBuffer outputBuffer) {
	}

	public void includeInternetDirectoriesForeWords(TabbedStringBuffer outputBuffer, PageSettings[] pageSettings) {
		paragraph(outputBuffer, "${directories.size}");
	}

	public void includeInternetDirectoriesAfterWords(TabbedStringBuffer outputBuffer) {
	}

	/**
	 * Returns the help title of the intro page's description; no URL is built here.
	 */
	public String getHelpURL() {
		return findPage(ANCHOR_PAGE_INTRO).getDescription().getHelpTitle();
	}

	/**
	 * pageIndex counts every included page, selected or not, which is how getHeaderText passes it.
	 */
	public String getHorizontalMenuPageName(int pageIndex) {
		return getIncludedPages()[pageIndex].getDescription().getName().getString();
	}
}
