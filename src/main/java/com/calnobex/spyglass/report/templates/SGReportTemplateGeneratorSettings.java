/*
 * Abstract settings for a report template with nine fixed pages, running from an intro, through
 * seven pages flagged optional, to closing words. The protected constructor lines up page names,
 * anchors, key completions, enable flags, optional flags and help strings by index, turns them
 * into page descriptions for the superclass, stores the attention-table flag, and then derives the
 * foreword and afterword from the visible pages through the subclass hooks getIntro and
 * getFinalWords. includeIntro and includeFinalWords later write those texts into an output buffer
 * between two fixed key lines. The abstract include and get methods leave each page's remaining
 * text and limits to subclasses.
 */
package com.calnobex.spyglass.report.templates;

import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings;
import com.calnobex.commons.application.modules.report.util.ReportTemplateGenerator.PageSettings;
import com.calnobex.commons.application.modules.report.util.ShadowTableTemplateGenerator;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.util.TabbedStringBuffer;
import com.calnobex.spyglass.util.SGReportStringKey;

public abstract class SGReportTemplateGeneratorSettings extends ReportTemplateGeneratorSettings {

	/**
	 * Only the protected constructor sets this, and it does so before the foreword and afterword
	 * are built, so getIntro and getFinalWords can already read it; with the public constructor it
	 * stays false.
	 */
	private boolean officialAttentionTable;

    /**
     * Twenty entries, each passed through charsOf and then stringOf when the class loads; the
     * static block below reads every index from 0 to 19 exactly once.
     */
    private static final String[] encodedStrings = {
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf("")),
            stringOf(charsOf(""))

    };

	/**
	 * Blank finals, each assigned once in the static block from a fixed slot of encodedStrings
	 * rather than in declaration order.
	 */
	private static final String SG_REPORT_KEY_0001;
	private static final String SG_REPORT_KEY_0002;
	private static final String SG_REPORT_KEY_0003;
	private static final String SG_REPORT_KEY_0004;
	private static final String SG_REPORT_KEY_0006;
	
	private static final String SG_REPORT_KEY_0008;
	private static final String SG_REPORT_KEY_0010;
    private static final String SG_REPORT_KEY_0011;
    private static final String SG_REPORT_KEY_0013;
    private static final String SG_REPORT_KEY_0015;
    private static final String SG_REPORT_KEY_0017;
    
	/**
	 * Help strings, one per page, in the same order as ALL_PAGE_ANCHORS; the protected constructor
	 * resolves each one through SGReportStringKey.
	 */
	private static final String HELP_PAGE_INTRO_URL;
	private static final String HELP_PAGE_OPTIMIZING_KEYWORDS_URL;
	private static final String HELP_PAGE_INCREASING_IMPORTANCE_WITH_GOOGLE_URL;
	private static final String HELP_PAGE_FINDING_LINK_PARTNERS_URL;
	private static final String HELP_PAGE_USING_ARTICLES_URL;
	private static final String HELP_PAGE_TRAFFIC_SOURCES_URL;
	private static final String HELP_PAGE_SOCIAL_MEDIA_URL;
	private static final String HELP_PAGE_INTERNET_DIRECTORIES_URL;
    private static final String HELP_PAGE_FINAL_WORDS;

    static {
        // Static initializers run in textual order, so encodedStrings is filled before this block
        // reads it, and these keys are set before the ANCHOR_PAGE_* fields further down are built
        // from them; moving those anchors above this block would break that order.
        SG_REPORT_KEY_0001 = encodedStrings[0];
        SG_REPORT_KEY_0003 = encodedStrings[1];

        SG_REPORT_KEY_0002 = encodedStrings[19];
        SG_REPORT_KEY_0004 = encodedStrings[17];
        SG_REPORT_KEY_0006 = encodedStrings[13];

        SG_REPORT_KEY_0008 = encodedStrings[11];
       
        SG_REPORT_KEY_0010 = encodedStrings[15]; 
        SG_REPORT_KEY_0011 = encodedStrings[18]; 
        
        SG_REPORT_KEY_0013 = encodedStrings[14]; 
      
        SG_REPORT_KEY_0015 = encodedStrings[12];

        SG_REPORT_KEY_0017 = encodedStrings[16];

        HELP_PAGE_INTRO_URL = encodedStrings[9];
        HELP_PAGE_OPTIMIZING_KEYWORDS_URL = encodedStrings[8];
        HELP_PAGE_INCREASING_IMPORTANCE_WITH_GOOGLE_URL = encodedStrings[4]; 
        
        HELP_PAGE_FINDING_LINK_PARTNERS_URL = encodedStrings[5];
        HELP_PAGE_USING_ARTICLES_URL = encodedStrings[7];
        HELP_PAGE_TRAFFIC_SOURCES_URL = encodedStrings[6];
        HELP_PAGE_SOCIAL_MEDIA_URL = encodedStrings[2];
        HELP_PAGE_INTERNET_DIRECTORIES_URL = encodedStrings[10];
        
        HELP_PAGE_FINAL_WORDS = encodedStrings[3];
    }

    /**
     * Takes ready-made page descriptions and texts; it neither sets officialAttentionTable nor
     * calls initForewordAfterwordText, so the foreword and afterword stay as passed.
     */
    public SGReportTemplateGeneratorSettings(StringKey name,
			PageDescriptionRO[] pages, String foreword, String afterword) {
		super(name, pages, foreword, afterword);
	}

	/**
	 * Every array passed on is indexed by page position in ALL_PAGE_ANCHORS order, so the nine
	 * enable flags must follow that order too; for example, isTrafficSourcesEnable sits at index
	 * 5, matching ANCHOR_PAGE_TRAFFIC_SOURCES and HELP_PAGE_TRAFFIC_SOURCES_URL.
	 */
	protected SGReportTemplateGeneratorSettings(StringKey name, boolean officialAttentionTable, 
                                                StringKey[] pageNames, boolean isIntroductionEnable,
                                                boolean isOptimizingKeywordsEnable,
                                                boolean isIncreasingImportanceWithGoogleEnable,
                                                boolean isFindingLinkPartnersEnable,
                                                boolean isUsingArticlesEnable,
                                                boolean isTrafficSourcesEnable,
                                                boolean isSocialMediaEnable,
                                                boolean isInternetDirectoriesEnable,
                                                boolean isFinalWordsEnable) throws TagException {
		super(
				name, 
				createPageDescriptions(
						pageNames,
						ALL_PAGE_ANCHORS,
						STRING_KEY_COMPLETIONS,
						new boolean[] {
                                isIntroductionEnable,
                                isOptimizingKeywordsEnable,
                                isIncreasingImportanceWithGoogleEnable,
                                isFindingLinkPartnersEnable,
                                isUsingArticlesEnable,
                                isTrafficSourcesEnable,
                                isSocialMediaEnable,
                                isInternetDirectoriesEnable,
                                isFinalWordsEnable
                        },
						optionals,
                        new String[] { new SGReportStringKey(HELP_PAGE_INTRO_URL).getString(),
				new SGReportStringKey(HELP_PAGE_OPTIMIZING_KEYWORDS_URL).getString(),
				new SGReportStringKey(HELP_PAGE_INCREASING_IMPORTANCE_WITH_GOOGLE_URL).getString(),
				new SGReportStringKey(HELP_PAGE_FINDING_LINK_PARTNERS_URL).getString(),
				new SGReportStringKey(HELP_PAGE_USING_ARTICLES_URL).getString(),
				new SGReportStringKey(HELP_PAGE_TRAFFIC_SOURCES_URL).getString(),
				new SGReportStringKey(HELP_PAGE_SOCIAL_MEDIA_URL).getString(),
				new SGReportStringKey(HELP_PAGE_INTERNET_DIRECTORIES_URL).getString(),
				new SGReportStringKey(HELP_PAGE_FINAL_WORDS).getString() }),

				"", "");
		// Assigned before initForewordAfterwordText, because the subclass hooks it calls may read
		// this flag.
		this.officialAttentionTable = officialAttentionTable;
        
        // getIntro and getFinalWords run during this constructor, before any subclass field
        // initializers, so implementations can rely only on state set here or in the superclass.
        initForewordAfterwordText();
	}
	
    /**
     * Public so the texts can be rebuilt after the included pages change; only the pages that
     * ShadowTableTemplateGenerator reports as visible reach the hooks.
     */
    public void initForewordAfterwordText() throws TagException {
        PageSettings[] visiblePages = ShadowTableTemplateGenerator.getVisiblePages(getIncludedPages());
        setForewordText(getIntro(visiblePages));
        setAfterwordText(getFinalWords(visiblePages));
    }

    /**
     * The returned strings become the foreword and afterword text, which includeIntro and
     * includeFinalWords later write out.
     */
    protected abstract String getIntro(PageSettings[] visiblePages) throws TagException;
    protected abstract String getFinalWords(PageSettings[] visiblePages) throws TagException ;

	/**
	 * Each anchor is built from a key that the static block above has already assigned.
	 */
	public static final PageAnchor ANCHOR_PAGE_INTRO = new PageAnchor(SG_REPORT_KEY_0002);

	public static final PageAnchor ANCHOR_PAGE_OPTIMIZING_KEYWORDS = new PageAnchor(SG_REPORT_KEY_0004);

	public static final PageAnchor ANCHOR_PAGE_INCREASING_IMPORTANCE_WITH_GOOGLE = new PageAnchor(SG_REPORT_KEY_0006);

	public static final PageAnchor ANCHOR_PAGE_FINDING_LINK_PARTNERS = new PageAnchor(SG_REPORT_KEY_0008);

	public static final PageAnchor ANCHOR_PAGE_USING_ARTICLES = new PageAnchor(SG_REPORT_KEY_0010);

	public static final PageAnchor ANCHOR_PAGE_TRAFFIC_SOURCES = new PageAnchor(SG_REPORT_KEY_0011);

	public static final PageAnchor ANCHOR_PAGE_SOCIAL_MEDIA = new PageAnchor(SG_REPORT_KEY_0013);

	public static final PageAnchor ANCHOR_PAGE_INTERNET_DIRECTORIES = new PageAnchor(SG_REPORT_KEY_0015);

	public static final PageAnchor ANCHOR_PAGE_FINAL = new PageAnchor(SG_REPORT_KEY_0017);

	/**
	 * Defines the page index order that the completions, optionals, enable flags and help strings
	 * must all follow.
	 */
	public static final PageAnchor[] ALL_PAGE_ANCHORS = new PageAnchor[] {
			ANCHOR_PAGE_INTRO, 
			ANCHOR_PAGE_OPTIMIZING_KEYWORDS,
			ANCHOR_PAGE_INCREASING_IMPORTANCE_WITH_GOOGLE,
			ANCHOR_PAGE_FINDING_LINK_PARTNERS,
			ANCHOR_PAGE_USING_ARTICLES,
			ANCHOR_PAGE_TRAFFIC_SOURCES,
			ANCHOR_PAGE_SOCIAL_MEDIA,
			ANCHOR_PAGE_INTERNET_DIRECTORIES,
			ANCHOR_PAGE_FINAL, };
	
	/**
	 * Nine entries, one per page in anchor order, decoded the same way as encodedStrings.
	 */
	public static final String[] STRING_KEY_COMPLETIONS = new String[] { stringOf(charsOf("")), stringOf(charsOf("")),
			stringOf(charsOf("")), stringOf(charsOf("")), stringOf(charsOf("")), stringOf(charsOf("")),
			stringOf(charsOf("")), stringOf(charsOf("")), stringOf(charsOf("")), };
	
	/**
	 * Only the first and last pages, intro and final words, are not optional; the seven pages
	 * between them are.
	 */
	public static final boolean[] optionals = new boolean[] {
		false, true, true, true, true, true, true, true, false };

	/**
	 * Generates page descriptions depending on boolean flags.
	 * 
	 * @param pageNames names of the pages
	 * @param pageAnchors anchors of the pages
	 * @param completions string key completions of the pages
	 * @param enabled whether each page is enabled
	 * @param optional whether each page is optional
	 * @param helpPages help pages of the pages
	 * @return array of descriptions of all report pages
	 */
	private static PageDescriptionRO[] createPageDescriptions(StringKey[] pageNames, PageAnchor[] pageAnchors, String[] completions, 
                                                              boolean[] enabled, boolean[] optional, String[] helpPages) {
	    // Only checked when assertions are enabled, and completions and helpPages are not covered;
	    // without assertions, a pageNames array shorter than nine yields fewer descriptions, and a
	    // longer one throws ArrayIndexOutOfBoundsException.
	    assert pageNames.length == enabled.length && enabled.length == pageAnchors.length
	        && pageAnchors.length == optional.length;
	    
	    // The result length comes from pageNames alone, and every other array is read at the same
	    // index.
	    PageDescriptionRO[] descriptions = new PageDescriptionRO[pageNames.length];
        for (int i = 0; i < descriptions.length; i++) {
            descriptions[i] = 
		        new PageDescriptionRO(pageNames[i], pageAnchors[i], completions[i], enabled[i], optional[i], helpPages[i]);
                    
        }
	    
	    return descriptions;
	}

	public boolean isOfficialAttentionTable() {
		return officialAttentionTable;
	}
	
	/**
	 * Abstract page hooks that write a page's text into the given buffer or supply its limits; the
	 * generator that calls them is not part of this class.
	 */
	public abstract void getHeaderText(PageSettings[] pageSettings, TabbedStringBuffer outputBuffer)
		throws TagException;
	
	public abstract void getFooterText(TabbedStringBuffer outputBuffer, String footer)
		throws TagException;
	
	/**
	 * Wraps the stored foreword between the two fixed key lines, one line each, with the foreword
	 * text possibly spanning several lines in between.
	 */
	public void includeIntro(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages) throws TagException {
	    outputBuffer.indent(SG_REPORT_KEY_0001);
	    outputBuffer.indentMultiLine(getForewordText());
	    outputBuffer.indent(SG_REPORT_KEY_0003);
	}
	
	public abstract void includeOptimizingKeywordsForeWords(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages);

    public abstract int getOptimizingKeywordsMaxAnchorCounter();

	public abstract void includeOptimizingKeywordsMiddleWords(TabbedStringBuffer outputBuffer);
	
	public abstract void includeOptimizingKeywordsAfterWords(TabbedStringBuffer outputBuffer);
	
    public abstract void includeIncreasingImportanceWithGoogleForeWords(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages);

    public abstract int getIncreasingImportanceWithGoogleMaxNumberOfPages();

	public abstract void includeIncreasingImportanceWithGoogleAfterWords(TabbedStringBuffer outputBuffer) throws TagException;
	
    public abstract void includeFindingLinkPartnersForeWords1(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages) throws TagException;

    public abstract void includeFindingLinkPartnersForeWords2(TabbedStringBuffer outputBuffer); 

    public abstract String getFindingLinkPartnersTableName();

    public abstract void includeFindingLinkPartnersAfterWords(TabbedStringBuffer outputBuffer) throws TagException;

	public abstract void getIncludeUsingArticlesForeWords(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages);
    public abstract void getIncludeUsingArticlesMiddleWords(TabbedStringBuffer outputBuffer);

    public abstract void includeTrafficSourcesForeWords(TabbedStringBuffer outputBuffer, PageSettings[] visiblePages);

    public abstract int getTrafficSourcesMaxNumberOfPages();

    public abstract void includeTrafficSourcesAfterWords(TabbedStringBuffer outputBuffer);
	
    public abstract int getSocialMediaMaxPagesCounter();

    public abstract int getSocialMediaMaxNumberOfPages();

    public abstract void includeSocialMediaMiddle2Words(TabbedStringBuffer outputBuffer);
	
    public abstract void includeSocialMediaAfterWords(TabbedStringBuffer outputBuffer);
	
    public abstract void includeInternetDirectoriesForeWords(TabbedStringBuffer outputBuffer, PageSettings [] pageSettings);
	
    public abstract void includeInternetDirectoriesAfterWords(TabbedStringBuffer outputBuffer);
    
    /**
     * Same framing as includeIntro, but around the afterword text built by getFinalWords.
     */
    public void includeFinalWords(PageSettings[] visiblePages, TabbedStringBuffer outputBuffer) throws TagException {
        outputBuffer.indent(SG_REPORT_KEY_0001);
        outputBuffer.indentMultiLine(getAfterwordText());
        outputBuffer.indent(SG_REPORT_KEY_0003);
    }
    
    public abstract String getHelpURL();
    
    public abstract void includeSocialMediaForeWords(TabbedStringBuffer outputBuffer,
            PageSettings[] pageSettings) throws TagException;
    
    public abstract void includeSocialMediaMiddle1Words(TabbedStringBuffer outputBuffer);
    
    public abstract String getHorizontalMenuPageName(int pageIndex);

    // First decoding step: a single-character string has its character xor-ed with a fixed key
    private static char[] charsOf(String str) {
        // toCharArray returns a fresh array, so stringOf can change it in place without touching
        // the literal; strings longer than one character pass through unchanged here.
        char[] chars = str.toCharArray();

        if (chars.length == 1) {
            // Combined with the key 8 that stringOf applies at index 0, a single character ends up
            // xor-ed with 14 ^ 8 = 6 in total.
            chars[0] ^= 14;
        }

        return chars;
    }

    // Second decoding step: every character is xor-ed with a key cycling over five values
    private static String stringOf(char[] chars) {
        int i = 0;
        while (i < chars.length) {
            int secretKey;

            // The key is chosen by position modulo five; for example, index 7 gives 7 % 5 = 2 and
            // so key 68, and index 5 starts the cycle again at 8.
            switch(i % 5) {
                case 0:
                    secretKey = 8;
                    break;
                case 1:
                    secretKey = 22;
                    break;
                case 2:
                    secretKey = 68;
                    break;
                case 3:
                    secretKey = 90;
                    break;
                default:
                    secretKey = 14;
            }

            chars[i] ^= secretKey;
            i++;
        }

        // Interning returns the shared canonical instance, so constants that decode to equal text
        // are the same object.
        return (new String(chars)).intern();
    }
}
