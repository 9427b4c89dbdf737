/*
 * Panel that shows the current project's report as read-only HTML, with a button that opens the
 * template manager and a hint about company information. On init it takes the application and
 * project report data from providers and lets the subclass attach a ReportBinder. The binder turns
 * record changes into one deferred invalidateData on the Swing thread, after which refreshData
 * regenerates the HTML from the current template. release must detach the binder so the records
 * stop notifying this panel.
 */
package com.calnobex.commons.application.modules.report.controllers;

import com.calnobex.commons.application.modules.report.data.ReportApplicationData;
import com.calnobex.commons.application.modules.report.data.ReportProjectData;
import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.application.modules.report.data.providers.ReportApplicationDataInfoProvider;
import com.calnobex.commons.application.modules.report.data.providers.ReportProjectDataInfoProvider;
import com.calnobex.commons.application.modules.report.util.ReportGenerator;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.RecordModifiedEvent;
import com.calnobex.commons.data.RecordModifiedListener;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public abstract class ReportPanelController extends PanelController {

	private final JEditorPane reportPane = new JEditorPane("text/html", "");
	private final JButton templatesButton = new LocalizedButton(new CommonsStringKey("Report templates..."), "reportTemplates");
	private final JLabel fillCompanyInfoLabel = new LocalizedLabel(new CommonsStringKey("Fill in your company information to show it in your reports."));
	private ReportApplicationData applicationData;
	private ReportProjectData projectData;
	private ReportBinder binder;

	/**
	 * Subclasses return a binder over whichever records should trigger a refresh. The panel keeps
	 * it and releases it along with the panel.
	 */
	protected abstract ReportBinder addModifyListener(ReportApplicationData applicationData, ReportProjectData projectData);

	public abstract ReportGenerator createReportGenerator();

	public abstract void showReportTemplates();

	protected abstract boolean showFillCompanyInfo();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		LocalizedPanel bar = new LocalizedPanel(new FlowLayout(FlowLayout.LEFT));
		bar.add(templatesButton);
		bar.add(fillCompanyInfoLabel);
		panel.add(bar, BorderLayout.NORTH);
		reportPane.setEditable(false);
		reportPane.setName("report");
		panel.add(new JScrollPane(reportPane), BorderLayout.CENTER);
		return panel;
	}

	/**
	 * Both data fields must be set before the subclass builds the binder, because they are passed
	 * to it and later read by getReportTemplate during refreshData.
	 */
	protected void initController() throws Exception {
		applicationData = getProvider(ReportApplicationDataInfoProvider.class).getReportApplicationData();
		projectData = getProvider(ReportProjectDataInfoProvider.class).getReportProjectData();
		binder = addModifyListener(applicationData, projectData);
		templatesButton.addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				showReportTemplates();
			}
		});
	}

	protected void refreshData() throws Exception {
		// The hint is checked again on every refresh, so it follows the subclass condition as data
		// changes.
		fillCompanyInfoLabel.setVisible(showFillCompanyInfo());
		ReportTemplate template = getReportTemplate();
		String html = "";
		// When the lookup gives no template, the pane is left empty.
		if (template != null) {
			try {
				html = createReportGenerator().generate(template.getTemplateText());
			} catch (TagException e) {
				html = "<html><body>" + ReportGenerator.escape(e.getMessage()) + "</body></html>";
			}
		}
		reportPane.setText(html);
		// Scrolls back to the top after the text is replaced.
		reportPane.setCaretPosition(0);
	}

	protected void release() {
		super.release();
		binder.release();
	}

	/**
	 * Resolved by name from the project data on every call, not cached, so a change of the current
	 * template name shows on the next refresh.
	 */
	public ReportTemplate getReportTemplate() {
		return applicationData.getReportTemplatesList().getTemplate(projectData.getCurrentReportTemplateName());
	}

	/**
	 * Coalesces change events from several records into a single refresh of the owning panel.
	 */
	public static class ReportBinder implements RecordModifiedListener {

		private final ReportPanelController controller;
		private final RecordBean[] records;
		/**
		 * True while a refresh is queued but has not run yet; guarded by this binder's monitor.
		 */
		private boolean pending;

		public ReportBinder(ReportPanelController controller, RecordBean... records) {
			this.controller = controller;
			this.records = records;
			for (RecordBean record : records) {
				record.addRecordModifiedListener(this);
			}
		}

		/**
		 * Only the first change in a burst queues a runnable. For example, three edits before the
		 * event queue runs produce one invalidateData call.
		 */
		public synchronized void recordModified(RecordModifiedEvent<?, ?> event) {
			if (!pending) {
				pending = true;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// The flag is cleared under the same lock as recordModified and before
						// invalidateData, so a change arriving during the refresh queues a new
						// one.
						synchronized (ReportBinder.this) {
							pending = false;
						}
						controller.invalidateData();
					}
				});
			}
		}

		/**
		 * Detaches from every record given to the constructor.
		 */
		void release() {
			for (RecordBean record : records) {
				record.removeRecordModifiedListener(this);
			}
		}
	}
}
