/*
 * Abstract composite operation that gathers analytics visit data for a project and its keywords
 * through sub-operations. The constructor first queues one project-level analytics operation, then
 * two operations per keyword, each with its own page reader. Static helpers shared with those
 * sub-operations format dates in one class-wide pattern, find a data entry by its argument text,
 * and compute a start date 31 days before the project's entrance date. Subclasses supply
 * runProjectChecks and runKeywordChecks.
 */
package com.calnobex.ranktracker.controllers.update;

import com.calnobex.commons.application.data.IProject;
import com.calnobex.commons.modules.concurrent.util.operations.ConcurrentCompositeOperation;
import com.calnobex.commons.io.pagereader.IConnectionSettings;
import com.calnobex.commons.io.pagereader.PageReaderFactory;
import com.calnobex.commons.io.searchengine.analyzers.analytics.GoogleAnalyticsChecker.Data;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.data.IGoogleAnalyticsSettings;
import com.calnobex.commons.util.Util;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public abstract class CheckVisitForWordsOperation extends ConcurrentCompositeOperation {
    /**
     * Built once from dateFormatPatterns[1]; formatDate and getDateFormat both hand out this
     * single instance.
     */
    private static final DateFormat dateFormat;
    /**
     * Index 0 is the title key passed to the super constructor, and index 1 is the date pattern.
     */
    private static final String[] dateFormatPatterns;

    public CheckVisitForWordsOperation(IConnectionSettings settings, IGoogleAnalyticsSettings gaSettings, SearchEngineManager searchEngineManager, List<Keyword> keywords, RankTrackerProject project) {
        super(new RankTrackerStringKey(dateFormatPatterns[0]));
        boolean stopEarly = UpdateKEIOperation.stopEarly;
        // The tracking settings store case sensitivity, so the value is inverted. Sub-operations
        // then match case-insensitively whenever tracking is not case-sensitive.
        boolean caseInsensitive = !project.getKeywords().getKeywordTrackingSettings().isCaseSensitive();
        // Added before the loop, so the project operation comes ahead of every keyword operation
        // in the sub-operation list.
        this.addSubOperation(new ProjectAnalyticsOperation(PageReaderFactory.getInstance(settings).createPageReaderForNonSearchEngine(), gaSettings, searchEngineManager, project));
        Iterator<Keyword> iterator = keywords.iterator();

        while(iterator.hasNext()) {
            Keyword keyword = iterator.next();
            // While the flag is clear, each keyword adds two sub-operations, so n keywords give 1
            // + 2n in total (3 keywords give 7). Each sub-operation gets a fresh page reader from
            // the factory.
            this.addSubOperation(new KeywordAnalyticsOperation(this, PageReaderFactory.getInstance(settings).createPageReaderForNonSearchEngine(), gaSettings, searchEngineManager, keyword, project, caseInsensitive));
            this.addSubOperation(new KeywordDomainVisitOperation(this, gaSettings, searchEngineManager, PageReaderFactory.getInstance(settings).createPageReaderForNonSearchEngine(), keyword, project.getDomain(), caseInsensitive));
            if(stopEarly) {
                break;
            }
        }

    }

    protected static String formatDate(Date date) {
        return dateFormat.format(date);
    }

    /**
     * Linear search that returns the first entry whose argument equals the given text, or null
     * when nothing matches or the list is empty. With caseInsensitive set, only the search text is
     * lowercased, so entries must already hold lowercase arguments. For example, searching "Shoes"
     * finds an entry "shoes" but not "Shoes".
     */
    protected static <T extends Data> T findDataByArgument(List<T> data, String argument, boolean caseInsensitive) {
        boolean stopEarly = UpdateKEIOperation.stopEarly;
        Iterator<T> iterator = data.iterator();

        while(iterator.hasNext()) {
            T item = iterator.next();
            if(caseInsensitive) {
                argument = argument.toLowerCase();
            }

            if(item.getArgument().equals(argument)) {
                return item;
            }

            // A set flag stops the search after only the first entry has been compared.
            if(stopEarly) {
                break;
            }
        }

        return null;
    }

    /**
     * Calendar.add on DAY_OF_YEAR carries across year boundaries. For example, day 10 of a year
     * moves back to a day in December of the previous year. The shifted date is then passed
     * through Util.getStartDay.
     */
    private static Date calculateStartDate(IProject project) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(project.getEntranceDate());
        cal.add(Calendar.DAY_OF_YEAR, -31);
        return Util.getStartDay(cal.getTime());
    }

    /**
     * Package-level access to the start-date calculation for the operations in this package.
     */
    static Date getStartDate(IProject project) {
        return calculateStartDate(project);
    }

    static DateFormat getDateFormat() {
        return dateFormat;
    }

    protected abstract void runProjectChecks();

    protected abstract void runKeywordChecks();

    // Decodes the obfuscated string constants; the second one is the date format pattern.
    static {
        // Both strings are filled before dateFormat is built, since dateFormat reads index 1.
        String[] strings = new String[2];
        char[] chars = "".toCharArray();
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
                case 0:
                    key = 94;
                    break;
                case 1:
                    key = 64;
                    break;
                case 2:
                    key = 118;
                    break;
                case 3:
                    key = 102;
                    break;
                default:
                    key = 85;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        strings[0] = (new String(chars)).intern();
        chars = "".toCharArray();
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
                case 0:
                    key = 94;
                    break;
                case 1:
                    key = 64;
                    break;
                case 2:
                    key = 118;
                    break;
                case 3:
                    key = 102;
                    break;
                default:
                    key = 85;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        strings[1] = (new String(chars)).intern();
        dateFormatPatterns = strings;
        // The pattern must be valid for SimpleDateFormat. An invalid one throws
        // IllegalArgumentException here and fails class initialization.
        dateFormat = new SimpleDateFormat(dateFormatPatterns[1]);
    }
}
