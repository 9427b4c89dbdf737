/*
 * Collects per-domain figures for the report's top-domains list: getTopDomains feeds each verified
 * backlink of a domain into one instance.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.util.UnicodeURL;

public class SpyGlassReportData$TopDomain {
   UnicodeURL domain;
   Double linkValue;
   Integer googlePageRank;
   final SpyGlassReportData reportData;

   public SpyGlassReportData$TopDomain(SpyGlassReportData reportData, UnicodeURL domain) {
      this.reportData = reportData;
      this.linkValue = null;
      this.googlePageRank = null;
      this.domain = domain;
   }

   public void addLinkValue(Double value) {
      if(value != null) {
         // Null inputs are ignored and the first real value replaces null, so 0.5 then 1.25 gives
         // 1.75; linkValue stays null when no record had one.
         this.linkValue = this.linkValue == null ? value.doubleValue() : this.linkValue.doubleValue() + value.doubleValue();
      }
   }

   public UnicodeURL getDomain() {
      return this.domain;
   }

   public Double getLinkValue() {
      return this.linkValue;
   }

   public int getGooglePageRank() {
      return this.googlePageRank == null ? -2 : this.googlePageRank.intValue();
   }

   public void setGooglePageRank(Integer pageRank) {
      // Keeps the maximum: while unset, any argument is stored, even null, but once a rank is
      // stored a null or lower rank is ignored.
      if(this.googlePageRank == null || pageRank != null && pageRank.intValue() > this.googlePageRank.intValue()) {
         this.googlePageRank = pageRank;
      }
   }
}
