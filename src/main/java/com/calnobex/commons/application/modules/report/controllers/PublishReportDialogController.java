/*
 * An OK/Cancel dialog that lists publishing profiles by name and, on OK, publishes a report's HTML
 * with the chosen profile. show stores the report name and HTML before opening the dialog, because
 * accept reads them later. Profiles are fetched from the data provider on each refresh and again
 * on accept, and the selected row index is used directly as the profile index.
 */
package com.calnobex.commons.application.modules.report.controllers;

import com.calnobex.commons.application.modules.report.data.providers.ReportApplicationDataInfoProvider;
import com.calnobex.commons.application.modules.report.props.data.PublishingProfile;
import com.calnobex.commons.application.modules.report.props.data.PublishingProfilesList;
import com.calnobex.commons.application.modules.report.util.ReportPublisher;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkCancelDialogController;
import com.calnobex.commons.util.StringUtil;

import java.awt.BorderLayout;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class PublishReportDialogController extends OkCancelDialogController {

	private final DefaultListModel<String> names = new DefaultListModel<String>();
	private final JList<String> list = new JList<String>(names);
	private String reportName;
	private String html;

	public PublishReportDialogController() {
		super(new CommonsStringKey("Publish report"), "publishReport");
	}

	public void show(String reportName, String html) {
		this.reportName = reportName;
		this.html = html;
		show();
	}

	private PublishingProfilesList getProfiles() {
		return getProvider(ReportApplicationDataInfoProvider.class).getPublishingProfilesList();
	}

	protected void initController() {
		list.setName("profiles");
		getView().getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
	}

	protected void refreshData() {
		names.clear();
		for (PublishingProfile profile : getProfiles()) {
			names.addElement(profile.getName());
		}
		// Selects the first profile; with no profiles, JList ignores the index and nothing is
		// selected.
		list.setSelectedIndex(0);
	}

	protected boolean accept() {
		// Refuses to close when the base check fails or no profile is selected.
		if (!super.accept() || list.getSelectedIndex() < 0) {
			return false;
		}
		ReportApplicationControllerImpl<?> application = (ReportApplicationControllerImpl<?>) getApplicationController();
		String email = application.getCompanyInformation().getEmail();
		try {
			ReportPublisher.publish(getProfiles().get(list.getSelectedIndex()), reportName, html, application.getParameters().getSmtpServer(),
					StringUtil.isEmpty(email) ? "reports@localhost" : email);
		} catch (IOException e) {
			// accept cannot declare IOException, so it is rethrown unchecked.
			throw new UncheckedIOException(e);
		}
		return true;
	}
}
