/*
 * Holds one domain's entry for the top-domains table. getTopDomains feeds it every verified
 * backlink on that domain, and it sums their link values and keeps the highest domain PR.
 */
package com.calnobex.spyglass.report;

import com.calnobex.commons.util.UnicodeURL;

public class SpyGlassReportData$TopDomain {
    UnicodeURL domain;
    Double linkValue = null;
    Integer googlePageRank = null;
    final SpyGlassReportData reportData;

    public SpyGlassReportData$TopDomain(SpyGlassReportData data, UnicodeURL domain) {
        this.reportData = data;
        this.domain = domain;
    }

    /**
     * Null values are skipped. The sum stays null until the first non-null value arrives; for
     * example, 1.5 and then 2.0 give 3.5.
     */
    public void addLinkValue(Double addLinkValue) {
        if (addLinkValue != null) {
            linkValue = (linkValue == null ? addLinkValue : (linkValue + addLinkValue));
        }
    }

    public UnicodeURL getDomain() {
        return domain;
    }

    public Double getLinkValue() {
        return linkValue;
    }

    public int getGooglePageRank() {
        return googlePageRank == null ? -2 : googlePageRank;
    }

    /**
     * The first value is stored even if it is null; after that only a larger value replaces it.
     * For example, 3, then 5, then 4 keeps 5.
     */
    public void setGooglePageRank(Integer googlePageRank) {
        if (this.googlePageRank == null ||
                (googlePageRank != null && googlePageRank > this.googlePageRank)) {
            this.googlePageRank = googlePageRank;
        }
    }
}
