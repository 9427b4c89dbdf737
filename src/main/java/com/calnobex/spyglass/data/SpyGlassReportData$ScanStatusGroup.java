/*
 * Holds one labelled group of scan statuses and how many analyzed records fall under it. The count
 * is taken once in the constructor and never updated. getScanStatusesGroups passes the report's
 * shown backlinks, so unverified records are counted too.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;

import java.util.List;

public class SpyGlassReportData$ScanStatusGroup {
   private String description;
   private List<ScanStatus> scanStatuses;
   private int backLinksCount;

   public SpyGlassReportData$ScanStatusGroup(String description, List<ScanStatus> scanStatuses, List<AnalyzeRecord> records) {
      boolean flag = AnalyzeRecord.flowFlag;
      this.backLinksCount = 0;
      this.description = description;
      this.scanStatuses = scanStatuses;

      for(ScanStatus status : scanStatuses) {
         for(AnalyzeRecord record : records) {
            // An exact-match record also counts toward plain success, because getAllScanStatuses
            // leaves exact match out of every status list.
            if(record.getScanResult().getScanStatus() == status || status == ScanStatus.SCAN_STATUS_SUCCESS && record.getScanResult().getScanStatus() == ScanStatus.SCAN_STATUS_SUCCESS_EXACT_MATCH) {
               ++this.backLinksCount;
            }

            if(flag) {
               break;
            }
         }

         if(flag) {
            return;
         }
      }
   }

   public String getDescription() {
      return this.description;
   }

   public List<ScanStatus> getScanStatuses() {
      return this.scanStatuses;
   }

   public int getBackLinksCount() {
      return this.backLinksCount;
   }
}
