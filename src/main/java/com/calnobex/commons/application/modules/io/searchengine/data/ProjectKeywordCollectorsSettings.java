/*
 * Persists a project's keyword-collection settings: collector type, match type, AdWords language
 * and countries, search-volume filter, an analytics flag and two sets of account credentials.
 * Every setting is read and written through a static field descriptor built in the static
 * initializer and shared by all instances. The Record constructor fills in defaults, and
 * recordLoaded normalizes values after a load: it swaps four collector types for others, settles
 * the volume filter, and resets country and language strings that hold several entries. The
 * language and country lists are each kept as one string, split by StringTokenizer whenever they
 * are read. The static helpers enable the external AdWords tool only when exactly one country is
 * selected and it matches an entry of SUGGEST_COUNTRIES or COLLECTOR_COUNTRIES.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.application.modules.io.searchengine.data.fields.KeywordCollectorTypeValueField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.MatchTypeValueField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.SearchVolumeFilterTypeValueField;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Identifier;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.io.searchengine.keyword.collectors.GoogleKeywordToolCollectorType;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorList;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorType;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.MatchType;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SearchVolumeFilterType;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ProjectKeywordCollectorsSettings extends RecordBean
{
    public static final String[] SUGGEST_COUNTRIES;
    public static final String[] COLLECTOR_COUNTRIES;
    /**
     * Holds field names and values. strings[0] is the default country and the last entry of both
     * country arrays, strings[1] is the default language, and strings[2] is the reset value used
     * by recordLoaded.
     */
    private static final String[] strings = { xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")) };
    private static final TypeValueField<ProjectKeywordCollectorsSettings, KeywordCollectorType> keywordCollectorType;
    private static final MatchTypeValueField<ProjectKeywordCollectorsSettings> matchType;
    private static final StringValueField<ProjectKeywordCollectorsSettings> googleAdwordsLanguage;
    private static final StringValueField<ProjectKeywordCollectorsSettings> googleAdwordsCountries;
    private static final BooleanValueField<ProjectKeywordCollectorsSettings> useBooleanSetting;

    /**
     * The descriptors declared after this block are only assigned here, which Java permits. They
     * all exist before any constructor or accessor runs.
     */
    static
    {
    	keywordCollectorType = new KeywordCollectorTypeValueField(ProjectKeywordCollectorsSettings.class);
    	matchType = new MatchTypeValueField(strings[6], ProjectKeywordCollectorsSettings.class);
		googleAdwordsLanguage = new StringValueField(strings[12], ProjectKeywordCollectorsSettings.class);
		googleAdwordsCountries = new StringValueField(strings[3], ProjectKeywordCollectorsSettings.class);
		useBooleanSetting = new BooleanValueField(strings[9], ProjectKeywordCollectorsSettings.class);
		searchVolumeFilterType = new SearchVolumeFilterTypeValueField(strings[7], ProjectKeywordCollectorsSettings.class);
		useAnalyticsAccount = new BooleanValueField(strings[10], ProjectKeywordCollectorsSettings.class);
		adwordsEmail = new StringValueField(strings[8], ProjectKeywordCollectorsSettings.class);
		adwordsPassword = new StringValueField(strings[4], ProjectKeywordCollectorsSettings.class);
		wordstatEmail = new StringValueField(strings[11], ProjectKeywordCollectorsSettings.class);
		wordstatPassword = new StringValueField(strings[5], ProjectKeywordCollectorsSettings.class);
		SUGGEST_COUNTRIES = new String[] { xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), strings[0] };
		COLLECTOR_COUNTRIES = new String[] { xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), strings[0], xorToString(xorChars("")) };
    }
    private static final SearchVolumeFilterTypeValueField<ProjectKeywordCollectorsSettings> searchVolumeFilterType;
    private static final BooleanValueField<ProjectKeywordCollectorsSettings> useAnalyticsAccount;
    private static final StringValueField<ProjectKeywordCollectorsSettings> adwordsEmail;
    private static final StringValueField<ProjectKeywordCollectorsSettings> adwordsPassword;
    private static final StringValueField<ProjectKeywordCollectorsSettings> wordstatEmail;
    private static final StringValueField<ProjectKeywordCollectorsSettings> wordstatPassword;

    public ProjectKeywordCollectorsSettings(Database db, Identifier id)
    {
        super(db, id);
    }

    /**
     * Defaults are applied only on this path, not by the Database constructor. Match type EXACT,
     * the external AdWords tool, the default language and country, analytics off and the GOOGLE
     * volume filter are written after super has bound the record.
     */
    public ProjectKeywordCollectorsSettings(Record record)
    {
        super(record);
        set(matchType, MatchType.EXACT);
        set(keywordCollectorType, KeywordCollectorList.GOOGLE_ADWORDS_EXTERNAL_KEYWORD_TOOL);
        set(googleAdwordsLanguage, strings[1]);
        set(googleAdwordsCountries, strings[0]);
        set(useAnalyticsAccount, false);
        set(searchVolumeFilterType, SearchVolumeFilterType.GOOGLE);
    }

    @Override
    public void recordLoaded()
    {
        // Each check rereads the current type. OVERTURE maps to GOOGLE_ADWORDS_KEYWORD_TOOL, while
        // the exact, phrase and Wordtracker types all map to the external AdWords tool.
        if (get(keywordCollectorType) == KeywordCollectorList.OVERTURE) {
            set(keywordCollectorType, KeywordCollectorList.GOOGLE_ADWORDS_KEYWORD_TOOL);
        }        
        if (get(keywordCollectorType) == KeywordCollectorList.GOOGLE_ADWORDS_EXACT_KEYWORD_TOOL) {
            set(keywordCollectorType, KeywordCollectorList.GOOGLE_ADWORDS_EXTERNAL_KEYWORD_TOOL);
        }
        if (get(keywordCollectorType) == KeywordCollectorList.GOOGLE_ADWORDS_PHRASE_KEYWORD_TOOL) {
            set(keywordCollectorType, KeywordCollectorList.GOOGLE_ADWORDS_EXTERNAL_KEYWORD_TOOL);
        }
        if (get(keywordCollectorType) == KeywordCollectorList.WORDTRACKER_API) {
            set(keywordCollectorType, KeywordCollectorList.GOOGLE_ADWORDS_EXTERNAL_KEYWORD_TOOL);
        }

        // This runs before the country reset below, so a GLOBAL or LOCAL filter is decided from
        // the country list as stored, not from strings[2].
        updateSearchVolumeFilterType();

        List countries = getGoogleAdwordsCountries();
        // A list of two or more countries, or a single token equal to the empty string, is
        // replaced by strings[2]. An empty list is left unchanged.
        if ((countries.size() > 1) || ((countries.size() == 1) && (((String)countries.get(0)).equals(""))))
        {
            set(googleAdwordsCountries, strings[2]);
        }
        
        List languages = getGoogleAdwordsLanguage();
        // Two or more languages fall back to strings[2]. A single language missing from
        // ALL_LANGUAGES falls back to the default strings[1], and an empty list is kept.
        if (languages.size() > 1)
        {
            set(googleAdwordsLanguage, strings[2]);
        }
        else if ((languages.size() == 1) && (!Util.contains(GoogleKeywordToolCollectorType.ALL_LANGUAGES, languages.get(0)))) {
            set(googleAdwordsLanguage, strings[1]);
        }

        // Ensures that isUseAnalyticsAccount returns a non-null value after any load.
        if (get(useAnalyticsAccount) == null)
            set(useAnalyticsAccount, false);
    }

    /**
     * A null filter becomes GOOGLE. GLOBAL and LOCAL become GOOGLE when the single-country
     * external-tool check passes, otherwise SEARCH_NETWORK; a list of two countries therefore
     * yields SEARCH_NETWORK. Any other value is kept.
     */
    private void updateSearchVolumeFilterType()
    {
        SearchVolumeFilterType sourceType = (SearchVolumeFilterType)get(searchVolumeFilterType);
        if (sourceType == null) {
            set(searchVolumeFilterType, SearchVolumeFilterType.GOOGLE);
            return;
        }
        if ((sourceType == SearchVolumeFilterType.GLOBAL) || (sourceType == SearchVolumeFilterType.LOCAL)) {
            List countries = getGoogleAdwordsCountries();

            set(searchVolumeFilterType, isUseExternalGoogleAdWordsTool(countries) ? SearchVolumeFilterType.GOOGLE : SearchVolumeFilterType.SEARCH_NETWORK);
        }
    }

    /**
     * True only when type is GOOGLE and the country check below passes. The list is checked only
     * when type is GOOGLE.
     */
    public static boolean isUseExternalGoogleAdWordsTool(List<String> countries, SearchVolumeFilterType type)
    {
        return (type == SearchVolumeFilterType.GOOGLE) && (isUseExternalGoogleAdWordsTool(countries));
    }

    /**
     * Same as the method below but matched against SUGGEST_COUNTRIES. An empty or multi-entry list
     * gives false without calling get(0).
     */
    public static boolean isUseExternalGoogleAdWordsToolForSuggest(List<String> countries)
    {
        return countries.size() == 1 ? StringUtil.containsAny(countries.get(0), SUGGEST_COUNTRIES) : false;
    }

    /**
     * Requires exactly one entry, which StringUtil.containsAny tests against COLLECTOR_COUNTRIES.
     * Any other size returns false.
     */
    public static boolean isUseExternalGoogleAdWordsTool(List<String> countries)
    {
        return countries.size() == 1 ? StringUtil.containsAny(countries.get(0), COLLECTOR_COUNTRIES) : false;
    }

    /**
     * Writes the type as given; the remapping in recordLoaded applies only at the next load.
     */
    public void setKeywordCollectorType(KeywordCollectorType type)
    {
        set(keywordCollectorType, type);
    }

    /**
     * Splits the stored string into a fresh list on each call, so changing the returned list does
     * not change the setting; write through setGoogleAdwordsLanguage.
     */
    public List<String> getGoogleAdwordsLanguage()
    {
        String languages = (String)get(googleAdwordsLanguage);

        StringTokenizer stringTokenizer = new StringTokenizer(languages, "");

        List result = new ArrayList();
        while (stringTokenizer.hasMoreTokens())
        {
            result.add(stringTokenizer.nextToken());
        }

        return result;
    }

    /**
     * Stores the raw string that getGoogleAdwordsLanguage later tokenizes, so a value holding
     * several tokens is reset by the next recordLoaded.
     */
    public void setGoogleAdwordsLanguage(String language)
    {
        set(googleAdwordsLanguage, language);
    }

    public MatchType getMatchType()
    {
        return (MatchType)get(matchType);
    }

    public void setMatchType(MatchType type)
    {
        set(matchType, type);
    }

    /**
     * Tokenized the same way as the language list and returned as a new list. recordLoaded and the
     * static external-tool checks rely on its size.
     */
    public List<String> getGoogleAdwordsCountries()
    {
        String countries = (String)get(googleAdwordsCountries);

        StringTokenizer stringTokenizer = new StringTokenizer(countries, "");

        List result = new ArrayList();
        while (stringTokenizer.hasMoreTokens())
        {
            result.add(stringTokenizer.nextToken());
        }

        return result;
    }

    /**
     * Concatenates each country followed by a separator literal into one string, which
     * getGoogleAdwordsCountries splits again.
     */
    public void setGoogleAdwordsCountries(Iterable<String> countries)
    {
        String str = "";
        for (String country : countries) {
            str = str + country + "";
        }

        set(googleAdwordsCountries, str);
    }

    public KeywordCollectorType getKeywordCollectorType()
    {
        return (KeywordCollectorType)get(keywordCollectorType);
    }

    public SearchVolumeFilterType getSearchVolumeFilterType()
    {
        return (SearchVolumeFilterType)get(searchVolumeFilterType);
    }

    public void setSearchVolumeFilterType(SearchVolumeFilterType type)
    {
        set(searchVolumeFilterType, type);
    }

    /**
     * Boxed; it can be null until recordLoaded or the Record constructor has set it.
     */
    public Boolean isUseAnalyticsAccount()
    {
        return (Boolean)get(useAnalyticsAccount);
    }

    public void setUseAnalyticsAccount(boolean use)
    {
        set(useAnalyticsAccount, use);
    }

    public String getAdwordsEmail()
    {
        return (String)get(adwordsEmail);
    }

    public void setAdwordsEmail(String name)
    {
        set(adwordsEmail, name);
    }

    public String getAdwordsPassword()
    {
        return (String)get(adwordsPassword);
    }

    public void setAdwordsPassword(String password)
    {
        set(adwordsPassword, password);
    }

    public String getWordstatEmail()
    {
        return (String)get(wordstatEmail);
    }

    public void setWordstatEmail(String name)
    {
        set(wordstatEmail, name);
    }

    public String getWordstatPassword()
    {
        return (String)get(wordstatPassword);
    }

    public void setWordstatPassword(String password)
    {
        set(wordstatPassword, password);
    }

    // First step of decoding the obfuscated string constants: single-character strings get an extra XOR.
    private static char[] xorChars(String value)
    {
        // toCharArray returns a new array, so the XOR below and the one in xorToString never touch
        // the literal itself.
        char[] chars = value.toCharArray();
        if (chars.length == 1)
        {
            chars[0] ^= 0x39;
        }
        return chars;
    }

    // Second step of decoding the obfuscated string constants.
    private static String xorToString(char[] chars)
    {
        // Mutates the array it receives in place, using keys that cycle by position modulo 5, then
        // interns the result.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 36;
                    break;
                case 1:
                    key = 98;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 65;
                    break;
                default:
                    key = 57;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
