package com.calnobex.commons.application.data;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.util.RecordListPanelInfoProvider;
import com.calnobex.commons.application.util.settings.LicenseType;

import java.util.List;

/**
 * Applies a licence to the records of a panel: under the free edition, the records past its limit
 * are marked trial. Register it with {@link LicenseType#addLicenseChangedListener(Runnable)}.
 *
 * @param <T> record type
 */
public abstract class LicenseChangedFieldModifiedListener<T> implements Runnable {

	private final RecordListPanelInfoProvider<T> recordListPanelInfoProvider;
	private final ApplicationControllerImpl<?> applicationController;

	protected LicenseChangedFieldModifiedListener(RecordListPanelInfoProvider<T> recordListPanelInfoProvider, ApplicationControllerImpl<?> applicationController) {
		this.recordListPanelInfoProvider = recordListPanelInfoProvider;
		this.applicationController = applicationController;
	}

	/** The licence changed to the one in force. */
	public void run() {
		if (applicationController.getLicenseType() == LicenseType.FREE) {
			hideTrialRecords(recordListPanelInfoProvider.getRecords());
		}
	}

	/** Marks the records past the free limit. */
	protected abstract void hideTrialRecords(List<T> records);
}
