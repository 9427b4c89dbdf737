/*
 * A Runnable that hides trial records from the given provider when the application's license type
 * is FREE, with the subclass deciding how they are hidden. Any other license type leaves the
 * records unchanged.
 */
package com.calnobex.commons.application.data;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.util.RecordListPanelInfoProvider;
import com.calnobex.commons.application.util.settings.LicenseType;

import java.util.List;

public abstract class LicenseChangedFieldModifiedListener<T> implements Runnable {

	private final RecordListPanelInfoProvider<T> recordListPanelInfoProvider;
	private final ApplicationControllerImpl<?> applicationController;

	protected LicenseChangedFieldModifiedListener(RecordListPanelInfoProvider<T> recordListPanelInfoProvider, ApplicationControllerImpl<?> applicationController) {
		this.recordListPanelInfoProvider = recordListPanelInfoProvider;
		this.applicationController = applicationController;
	}

	public void run() {
		// The license is checked on each run, so the same listener can be run again after every
		// change.
		if (applicationController.getLicenseType() == LicenseType.FREE) {
			hideTrialRecords(recordListPanelInfoProvider.getRecords());
		}
	}

	protected abstract void hideTrialRecords(List<T> records);
}
