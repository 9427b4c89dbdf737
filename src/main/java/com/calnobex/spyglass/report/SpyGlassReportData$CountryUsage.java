/*
 * Mutable tally of verified backlinks for one country name. It also holds the hex colour string
 * and the locatedOn flag that collectCountryUsages and getCountyUsage assign while building the
 * geography chart rows.
 */
package com.calnobex.spyglass.report;

public class SpyGlassReportData$CountryUsage {
   private String countryName;
   private String color;
   private int usage;
   private boolean locatedOn;

   public SpyGlassReportData$CountryUsage(String countryName, int usage) {
      this.countryName = countryName;
      this.usage = usage;
   }

   /**
    * Called by collectCountryUsages for each further record with the same country name.
    */
   public void incrementUsage() {
      ++this.usage;
   }

   public String getCountryName() {
      return this.countryName;
   }

   public int getUsage() {
      return this.usage;
   }

   public void setColor(String color) {
      this.color = color;
   }

   public String getColor() {
      return this.color;
   }

   public boolean isLocatedOn() {
      return this.locatedOn;
   }

   public void setLocatedOn(boolean locatedOn) {
      this.locatedOn = locatedOn;
   }
}
