/*
 * Describes a nine-page SpyGlass report template and the text hooks a concrete subclass fills in.
 * The protected constructor builds one page description per page from parallel arrays: page texts,
 * anchors, completions, include flags, optional flags and short titles. It then derives the
 * foreword and afterword from the pages that turn out visible. Subclasses write the header, footer
 * and the text around each section into a TabbedStringBuffer. Every literal comes from a shared
 * string table built when the class loads.
 */
package com.calnobex.spyglass.data.templates;

import com.calnobex.commons.application.modules.dynatags.TagException;
import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings;
import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings.PageAnchor;
import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings.PageDescriptionRO;
import com.calnobex.commons.application.modules.report.util.ReportTemplateGenerator;
import com.calnobex.commons.application.modules.report.util.ReportTemplateGenerator.PageSettings;
import com.calnobex.commons.application.modules.report.util.ShadowTableTemplateGenerator;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.TabbedStringBuffer;
import com.calnobex.spyglass.util.SGReportStringKey;

public abstract class SGReportTemplateGeneratorSettings extends ReportTemplateGeneratorSettings {

	/**
	 * Set only by the protected constructor; the public constructor leaves it false.
	 */
	private boolean officialAttentionTable;

	/**
	 * Shared string table; its indices are used by the page anchors, the short titles and the text
	 * written around the foreword and afterword.
	 */
	private static final String[] ENCODED_STRINGS = {
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars(""))
	};

	public static final PageAnchor 
	        ANCHOR_PAGE_INTRO = new PageAnchor(ENCODED_STRINGS[16]),
	        ANCHOR_PAGE_OPTIMIZING_KEYWORDS = new PageAnchor(ENCODED_STRINGS[14]),
	        ANCHOR_PAGE_INCREASING_IMPORTANCE_WITH_GOOGLE = new PageAnchor(ENCODED_STRINGS[18]),
	        ANCHOR_PAGE_FINDING_LINK_PARTNERS = new PageAnchor(ENCODED_STRINGS[17]),
	        ANCHOR_PAGE_USING_ARTICLES = new PageAnchor(ENCODED_STRINGS[12]),
	        ANCHOR_PAGE_TRAFFIC_SOURCES = new PageAnchor(ENCODED_STRINGS[19]),
	        ANCHOR_PAGE_SOCIAL_MEDIA = new PageAnchor(ENCODED_STRINGS[11]),
	        ANCHOR_PAGE_INTERNET_DIRECTORIES = new PageAnchor(ENCODED_STRINGS[15]),
	        ANCHOR_PAGE_FINAL = new PageAnchor(ENCODED_STRINGS[13]);
	
	/**
	 * Position i here must match position i of the include flags, optionals and completions passed
	 * to createPageDescriptions, so reordering one array shifts page meaning in all of them.
	 */
	public static final PageAnchor[] ALL_PAGE_ANCHORS = {
		ANCHOR_PAGE_INTRO,
		ANCHOR_PAGE_OPTIMIZING_KEYWORDS,
		ANCHOR_PAGE_INCREASING_IMPORTANCE_WITH_GOOGLE,
		ANCHOR_PAGE_FINDING_LINK_PARTNERS,
		ANCHOR_PAGE_USING_ARTICLES,
		ANCHOR_PAGE_TRAFFIC_SOURCES,
		ANCHOR_PAGE_SOCIAL_MEDIA,
		ANCHOR_PAGE_INTERNET_DIRECTORIES,
		ANCHOR_PAGE_FINAL
	};
	public static final String[] STRING_KEY_COMPLETIONS = {
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
		toChars(toChars("")),
	};
	/**
	 * Only the first and last pages are marked not optional.
	 */
	public static final boolean[] optionals = {
		false,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		false,
	};
	
	/**
	 * Takes ready-made page descriptions and texts, skipping the table-driven build and the
	 * foreword and afterword derivation.
	 */
	public SGReportTemplateGeneratorSettings(StringKey name, PageDescriptionRO pageDescriptions[], String foreword, String afterword) {
		super(name, pageDescriptions, foreword, afterword);
	}
	
	/**
	 * strings must hold one entry per anchor, nine in all. The include flags are packed into an
	 * array in the same order as ALL_PAGE_ANCHORS.
	 */
	protected SGReportTemplateGeneratorSettings(
			StringKey name, boolean officialAttentionTable,
			StringKey[] strings,
			boolean includeIntroPage,
			boolean includeOptimizingKeywords, boolean includeArticleWriting,
			boolean includeEnhanceSiteInformativeness, boolean includeBacklinksFromSelf,
			boolean includeWhereToFindTextAndImages, boolean includeConversionAnalyze,
			boolean includeLinkBuilding, boolean includePPC) throws TagException {
		super(
				name,
				createPageDescriptions(
						strings,
						ALL_PAGE_ANCHORS,
						STRING_KEY_COMPLETIONS,
						new boolean[] {
							includeIntroPage,
							includeOptimizingKeywords,
							includeArticleWriting,
							includeEnhanceSiteInformativeness,
							includeBacklinksFromSelf,
							includeWhereToFindTextAndImages,
							includeConversionAnalyze,
							includeLinkBuilding,
							includePPC,
						},
						optionals,
						new String[] {
								new SGReportStringKey(ENCODED_STRINGS[7]).getString(),
								new SGReportStringKey(ENCODED_STRINGS[5]).getString(),
								new SGReportStringKey(ENCODED_STRINGS[8]).getString(),
								new SGReportStringKey(ENCODED_STRINGS[3]).getString(),
								new SGReportStringKey(ENCODED_STRINGS[4]).getString(),
								new SGReportStringKey(ENCODED_STRINGS[2]).getString(),
								new SGReportStringKey(ENCODED_STRINGS[9]).getString(),
								new SGReportStringKey(ENCODED_STRINGS[10]).getString(),
								new SGReportStringKey(ENCODED_STRINGS[6]).getString()
							}
						),
				"",
				""
		);
		// The field is set before the foreword is built so the abstract getIntro and getFinalWords
		// can read it. Those overrides run before the subclass's own field initializers.
		this.officialAttentionTable = officialAttentionTable;
		initForewordAfterwordText();
	}
	/**
	 * Visible pages are computed from the pages currently included. Calling this again recomputes
	 * both texts from that set.
	 */
	public void initForewordAfterwordText() throws TagException {
		ReportTemplateGenerator.PageSettings pages[] = ShadowTableTemplateGenerator.getVisiblePages(this.getIncludedPages());
		this.setForewordText(getIntro(pages));
		this.setAfterwordText(getFinalWords(pages));
	}
	protected abstract String getIntro(ReportTemplateGenerator.PageSettings pages[]) throws TagException;
	protected abstract String getFinalWords(ReportTemplateGenerator.PageSettings pages[]) throws TagException;

	
	/**
	 * Length checks are asserts, so they run only with assertions enabled. completions and
	 * shortTitles are not checked and must have at least strings.length entries.
	 */
	private static PageDescriptionRO[] createPageDescriptions(StringKey[] strings, PageAnchor[] anchors, String[] completions, boolean[] flags, boolean[] optionals, String[] shortTitles) {
		assert strings.length == flags.length;
		assert flags.length == anchors.length;
		assert anchors.length == optionals.length;
		PageDescriptionRO result[] = new PageDescriptionRO[strings.length];
		// The step expression reads stopEarly. When it is true, a jumps to the end after the first
		// description, leaving the remaining entries null.
		for (int a = 0; a < result.length; a = stopEarly ? result.length : a + 1) {
			result[a] = new PageDescriptionRO(strings[a], anchors[a], completions[a], flags[a], optionals[a], shortTitles[a]);
		}
		return result;
	}
	public boolean isOfficialAttentionTable() {
		return officialAttentionTable;
	}

	/**
	 * The abstract methods from here on are per-section hooks. Each writes its text into the given
	 * buffer or returns a limit or name for that section.
	 */
	public abstract void getHeaderText(PageSettings[] allVisiblePages, TabbedStringBuffer sb) throws TagException;
	public abstract void getFooterText(TabbedStringBuffer sb, String alexaURL) throws TagException;
	/**
	 * Writes the foreword between the same two table entries that wrap the afterword in
	 * includeFinalWords.
	 */
	public void includeIntro(TabbedStringBuffer sb,
			PageSettings[] allVisiblePages) throws TagException {
		sb.indent(ENCODED_STRINGS[0]);
		sb.indentMultiLine(getForewordText());
		sb.indent(ENCODED_STRINGS[1]);
	}
	public abstract void includeOptimizingKeywordsForeWords(TabbedStringBuffer sb,
			PageSettings[] allVisiblePages);
	public abstract int getOptimizingKeywordsMaxAnchorCounter();
	public abstract void includeOptimizingKeywordsMiddleWords(TabbedStringBuffer sb);
	public abstract void includeOptimizingKeywordsAfterWords(TabbedStringBuffer sb);
	public abstract void includeIncreasingImportanceWithGoogleForeWords(
			TabbedStringBuffer sb, PageSettings[] allVisiblePages);
	public abstract int getIncreasingImportanceWithGoogleMaxNumberOfPages();
	public abstract void includeIncreasingImportanceWithGoogleAfterWords(
			TabbedStringBuffer sb) throws TagException;
	public abstract void includeFindingLinkPartnersForeWords1(
			TabbedStringBuffer sb, PageSettings[] allVisiblePages)
			throws TagException;
	public abstract void includeFindingLinkPartnersForeWords2(
			TabbedStringBuffer sb);
	public abstract String getFindingLinkPartnersTableName();
	public abstract void includeFindingLinkPartnersAfterWords(
			TabbedStringBuffer sb) throws TagException;
	public abstract void getIncludeUsingArticlesForeWords(
			TabbedStringBuffer sb, PageSettings[] allVisiblePages);
	public abstract void getIncludeUsingArticlesMiddleWords(TabbedStringBuffer sb);

	public abstract void includeTrafficSourcesForeWords(TabbedStringBuffer sb,
			PageSettings[] allVisiblePages);
	public abstract int getTrafficSourcesMaxNumberOfPages();
	public abstract void includeTrafficSourcesAfterWords(TabbedStringBuffer sb);
	public abstract int getSocialMediaMaxPagesCounter();
	public abstract int getSocialMediaMaxNumberOfPages();
	public abstract void includeSocialMediaMiddle2Words(TabbedStringBuffer sb);
	public abstract void includeSocialMediaAfterWords(TabbedStringBuffer sb);
	public abstract void includeInternetDirectoriesForeWords(TabbedStringBuffer sb,
			PageSettings[] allVisiblePages);
	public abstract void includeInternetDirectoriesAfterWords(TabbedStringBuffer sb);
	public void includeFinalWords(PageSettings[] allVisiblePages,
			TabbedStringBuffer sb) throws TagException {
    	sb.indent(ENCODED_STRINGS[0]);
        sb.indentMultiLine(this.getAfterwordText());
        sb.indent(ENCODED_STRINGS[1]);
	}
	public abstract String getHelpURL();
	public abstract void includeSocialMediaForeWords(TabbedStringBuffer sb,
			PageSettings[] allVisiblePages) throws TagException;
	public abstract void includeSocialMediaMiddle1Words(TabbedStringBuffer sb);
	public abstract String getHorizontalMenuPageName(int pageId);

	
    // first stage of decoding the string table: single-char strings get their char flipped
    private static char[] toChars(String s) {
    	// toCharArray returns a fresh array, so the second stage can change it in place without
    	// touching the literal.
    	char result[] = s.toCharArray();
    	if (result.length < 2) {
    		result[0] ^= 0x1c;
    	}
    	return result;
    }

    // second stage of decoding the string table: xor with a 5-char repeating key
    private static String toChars(char[] s) {
    	// The flag alternates phases: 1 means check the bound next, 0 means change the current
    	// char next. A two-char array goes check, change s[0], check, change s[1], then stops when
    	// a reaches 2. A one-char array starts at 0, so its char is changed before any bound
    	// check.
    	int stopIfClazz = (s.length <= 1) ? 0 : 1;
    	int a = 0;
    	while (true) {
	    	if (stopIfClazz != 0) {
		    	if (s.length <= a) {
		    		break;
		    	}
		    	stopIfClazz = 0;
	    	} else {
	    		// a % 5 picks one of five key values, so positions 0 and 5 use the same one.
	    		s[a] ^= (a % 5 == 0) ? 6 : ((a % 5 == 1) ? 10 : 
	    						((a % 5 == 2) ? 49 : ((a % 5 == 3) ? 120 : 28)));
	    		a++;
	    		stopIfClazz = 1;
	    	}
    	}
    	// Interning makes equal decoded strings share one instance.
    	return new String(s).intern();
    }
	/**
	 * Public and mutable. When true while an instance is built, createPageDescriptions fills only
	 * the first page description.
	 */
	public static boolean stopEarly = false;

}
