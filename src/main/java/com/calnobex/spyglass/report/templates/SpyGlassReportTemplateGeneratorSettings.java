package com.calnobex.spyglass.report.templates;

import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings.Page;
import com.calnobex.commons.application.modules.report.util.ReportTemplateGenerator.PageSettings;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.util.TabbedStringBuffer;
import com.calnobex.spyglass.util.SGReportStringKey;

/**
 * The backlink analyser's nine-page SEO report template: each chosen page's text, with the
 * {@code ${...}} places of SpyGlassReportData it shows, a menu of the pages on top and a footer.
 */
public class SpyGlassReportTemplateGeneratorSettings extends SGReportTemplateGeneratorSettings {

	private static final StringKey[] PAGE_NAMES = {
			new SGReportStringKey("Introduction"),
			new SGReportStringKey("Optimizing keywords"),
			new SGReportStringKey("Increasing importance with Google"),
			new SGReportStringKey("Finding link partners"),
			new SGReportStringKey("Using articles"),
			new SGReportStringKey("Traffic sources"),
			new SGReportStringKey("Social media"),
			new SGReportStringKey("Internet directories"),
			new SGReportStringKey("Final words") };

	public SpyGlassReportTemplateGeneratorSettings(StringKey name, boolean officialAttentionTable, boolean intro, boolean optimizingKeywords,
			boolean increasingImportanceWithGoogle, boolean findingLinkPartners, boolean usingArticles, boolean trafficSources,
			boolean socialMedia, boolean internetDirectories, boolean finalWords) throws TagException {
		super(name, officialAttentionTable, PAGE_NAMES, intro, optimizingKeywords, increasingImportanceWithGoogle, findingLinkPartners,
				usingArticles, trafficSources, socialMedia, internetDirectories, finalWords);
	}

	private static void paragraph(TabbedStringBuffer out, String key) {
		out.indent("<p>" + new SGReportStringKey(key).getString() + "</p>");
	}

	public void includeHeader(PageSettings[] visiblePages, TabbedStringBuffer out) throws TagException {
		getHeaderText(visiblePages, out);
	}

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

	public void includeFooter(PageSettings[] visiblePages, TabbedStringBuffer out) throws TagException {
		getFooterText(out, "${domain}");
	}

	protected String getIntro(PageSettings[] visiblePages) {
		return new SGReportStringKey("This report shows the backlinks of ${domain} and how to gain more of them.").getString();
	}

	protected String getFinalWords(PageSettings[] visiblePages) {
		return new SGReportStringKey("Prepared for ${customerInformation.website} by ${companyInformation.website}.").getString();
	}

	/** A menu linking to every visible page. */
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

	public void getFooterText(TabbedStringBuffer outputBuffer, String footer) {
		outputBuffer.indent("<p><small>" + new SGReportStringKey("Backlink report for").getString() + " " + footer + "</small></p>");
	}

	public void includeOptimizingKeywordsForeWords(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages) {
		paragraph(outputBuffer, "The anchor texts of your backlinks tell search engines what your site is about. Your keyword: ${keyword}.");
	}

	public int getOptimizingKeywordsMaxAnchorCounter() {
		return 10;
	}

	public void includeOptimizingKeywordsMiddleWords(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "Different anchor texts: ${anchors.size}. Keywords in them: ${keywordsDensities.size}.");
	}

	public void includeOptimizingKeywordsAfterWords(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "Ask for your keyword in the anchor text of new links.");
	}

	public void includeIncreasingImportanceWithGoogleForeWords(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages) {
		paragraph(outputBuffer, "Links from pages and sites with a high PageRank weigh most.");
	}

	public int getIncreasingImportanceWithGoogleMaxNumberOfPages() {
		return 30;
	}

	public void includeIncreasingImportanceWithGoogleAfterWords(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "Linking sites with a high PageRank: ${hiSitePageRanks.size}. Linking pages with a high PageRank: ${hiPagePageRanks.size}.");
	}

	public void includeFindingLinkPartnersForeWords1(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages) {
		paragraph(outputBuffer, "Backlinks found: ${realBackLinks.size}, from ${uniqueDomainCount} domains, ${countUniqueIpAddresses} IP addresses and ${countUniqueCBlocks} C-blocks.");
	}

	public void includeFindingLinkPartnersForeWords2(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "Resource pages linking to you: ${resources.size}. Blogs linking to you: ${blogs.size}.");
	}

	public String getFindingLinkPartnersTableName() {
		return new SGReportStringKey("Link partners").getString();
	}

	public void includeFindingLinkPartnersAfterWords(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "Sites on your topic that link to your competitors may link to you as well.");
	}

	public void getIncludeUsingArticlesForeWords(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages) {
		paragraph(outputBuffer, "Articles published on article sites bring links from pages on your topic. Article sites: ${articles.size}.");
	}

	public void getIncludeUsingArticlesMiddleWords(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "Press-release sites: ${pressReleaseResources.size}.");
	}

	public void includeTrafficSourcesForeWords(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages) {
		paragraph(outputBuffer, "Links from busy sites bring visitors as well as rankings. Linking sites with a good Alexa rank: ${hiAlexa.size}.");
	}

	public int getTrafficSourcesMaxNumberOfPages() {
		return 30;
	}

	public void includeTrafficSourcesAfterWords(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "Backlinks with a high link value: ${hiLinkValues.size}.");
	}

	public int getSocialMediaMaxPagesCounter() {
		return 10;
	}

	public int getSocialMediaMaxNumberOfPages() {
		return 30;
	}

	public void includeSocialMediaForeWords(TabbedStringBuffer outputBuffer, PageSettings[] pageSettings) {
		paragraph(outputBuffer, "Social media sites send visitors and links.");
	}

	public void includeSocialMediaMiddle1Words(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "Social media sites: ${socialMediaSites.size}.");
	}

	public void includeSocialMediaMiddle2Words(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "Keep your profiles on them active.");
	}

	public void includeSocialMediaAfterWords(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "Share your new pages there as you publish them.");
	}

	public void includeInternetDirectoriesForeWords(TabbedStringBuffer outputBuffer, PageSettings[] pageSettings) {
		paragraph(outputBuffer, "A directory listing is a lasting backlink from a page on your topic. Directories: ${directories.size}.");
	}

	public void includeInternetDirectoriesAfterWords(TabbedStringBuffer outputBuffer) {
		paragraph(outputBuffer, "Submit your site to the category nearest its topic.");
	}

	/** The help page of the introduction. */
	public String getHelpURL() {
		return findPage(ANCHOR_PAGE_INTRO).getDescription().getHelpTitle();
	}

	/** The name of the page with the index among all pages. */
	public String getHorizontalMenuPageName(int pageIndex) {
		return getIncludedPages()[pageIndex].getDescription().getName().getString();
	}
}
