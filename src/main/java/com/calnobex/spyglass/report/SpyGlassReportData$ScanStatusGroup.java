/*
 * Counts how many backlinks fall under one list of scan statuses, for a verification group built
 * by SpyGlassReportData.getScanStatusesGroups. The count is taken once in the constructor, and the
 * getters only return the stored values.
 */
package com.calnobex.spyglass.report;

import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.spyglass.data.AnalyzeRecord;

import java.util.List;

public class SpyGlassReportData$ScanStatusGroup {
    private String description;
    private List<ScanStatus> scanStatuses;
    private int backLinksCount;

    public SpyGlassReportData$ScanStatusGroup(String description, List<ScanStatus> scanStatuses, List<AnalyzeRecord> allRecords) {
        this.backLinksCount = 0;
        this.description = description;
        this.scanStatuses = scanStatuses;

        for(ScanStatus status : scanStatuses) {
            for(AnalyzeRecord record : allRecords) {
                // A record counts once for each status that matches it, and SUCCESS also matches
                // exact-match records. The lists passed by getScanStatusesGroups never contain the
                // exact-match status.
                if(record.getScanResult().getScanStatus() == status || (status == ScanStatus.SCAN_STATUS_SUCCESS && record.getScanResult().getScanStatus() == ScanStatus.SCAN_STATUS_SUCCESS_EXACT_MATCH)) {
                    backLinksCount++;
                }
				if(SpyGlassReportData.flag)
					break;
            }
			if(SpyGlassReportData.flag)
				return;
        }
    }

    public String getDescription() {
        return description;
    }


    public List<ScanStatus> getScanStatuses() {
        return scanStatuses;
    }

    public int getBackLinksCount() {
        return this.backLinksCount;
    }
}
