/*
 * Marks the records beyond the free limit as trial records once a license-change listener hands
 * over a list. The superclass is given the panel info provider and the application controller.
 * This subclass only overrides how the list is split into visible and trial records.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.data.LicenseChangedFieldModifiedListener;
import com.calnobex.commons.application.util.RecordListPanelInfoProvider;
import com.calnobex.spyglass.controllers.ScanCompleteInfoPanelController;

import java.util.Iterator;
import java.util.List;

public class SpyGlassLicenseChangedFieldModifiedListener extends LicenseChangedFieldModifiedListener<AnalyzeRecord> {

	
	public SpyGlassLicenseChangedFieldModifiedListener(RecordListPanelInfoProvider<AnalyzeRecord> recordListPanelInfoProvider, ApplicationControllerImpl applicationController) {
		super(recordListPanelInfoProvider, applicationController);
	}

	/**
	 * Records are never cleared back to non-trial here. If the list holds at most FREE_LIMIT
	 * entries, nothing is touched. Otherwise the post-incremented counter marks each record from
	 * index FREE_LIMIT onward; with a limit of N and N+2 records, the last two become trial
	 * records.
	 */
	protected void hideTrialRecords(List<AnalyzeRecord> records) {
		if (records.size() > ScanCompleteInfoPanelController.FREE_LIMIT) {
			int counter = 0;
			
			for (Iterator<AnalyzeRecord> iterator = records.iterator(); iterator.hasNext(); ) {
				AnalyzeRecord record = iterator.next();
				if (counter++ >= ScanCompleteInfoPanelController.FREE_LIMIT)  {
					record.setTrialRecord(true);
				}
			}
		}
	}
	
}
