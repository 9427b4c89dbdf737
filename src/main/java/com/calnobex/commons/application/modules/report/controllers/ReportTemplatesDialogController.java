/*
 * Dialog for managing report templates: listing, adding through a wizard, editing name and text,
 * copying, and optionally previewing a template or making it the project's current one. The nested
 * panel reads templates from the ReportApplicationDataInfoProvider. It finds project data from a
 * provider or from the application's current project tab. The preview and use buttons are added
 * only when their source exists at init. Template text is checked by running the preview
 * generator, so a TagException marks a bad template.
 */
package com.calnobex.commons.application.modules.report.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController.TagChecker;
import com.calnobex.commons.application.modules.report.data.ReportProjectData;
import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.application.modules.report.data.ReportTemplatesList;
import com.calnobex.commons.application.modules.report.data.datatransfer.CopyPasteReportTemplates;
import com.calnobex.commons.application.modules.report.data.providers.ReportApplicationDataInfoProvider;
import com.calnobex.commons.application.modules.report.data.providers.ReportGeneratorInfoProvider;
import com.calnobex.commons.application.modules.report.data.providers.ReportProjectDataInfoProvider;
import com.calnobex.commons.application.util.datatransfer.CopyPaste;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.mvc.controllers.OkDialogController;

import java.awt.Dimension;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class ReportTemplatesDialogController extends OkDialogController {

	public ReportTemplatesDialogController() {
		super(new CommonsStringKey("Report templates"), "reportTemplates");
	}

	protected void initController() {
		setContentPane(ReportTemplatesPanelController.class);
	}

	/**
	 * Static so it works with any owner controller. The name field and the template text are bound
	 * to the template's setters, and the text goes through the given checker. The final check
	 * passes the template's current name and whether the trimmed entered name already exists in
	 * the list to checkName.
	 */
	public static boolean editTemplate(Controller owner, final ReportTemplate template, final ReportTemplatesList list, TagChecker checker) {
		FieldsDialogController dialog = owner.createDialog(FieldsDialogController.class);
		final JTextField name = dialog.field("Name:", "templateName", template.getName(), template::setName);
		dialog.template("templateText", template.getTemplateText(), checker, template::setTemplateText);
		return dialog.show("Edit template", "editTemplate", () -> NamedRecordsPanelController.checkName(name, template.getName(), list.isNameExists(name.getText().trim())));
	}

	public static class ReportTemplatesPanelController extends NamedRecordsPanelController<ReportTemplate> {

		public ReportTemplatesPanelController() {
			super("reportTemplatesList");
		}

		protected void initController() throws Exception {
			super.initController();
			final ReportGeneratorInfoProvider generator = getProvider(ReportGeneratorInfoProvider.class);
			// Preview is offered only when a provider can build a preview generator.
			if (generator != null) {
				addButton("Preview...", "preview", true, selected -> {
					String html;
					try {
						html = generator.getPreviewReportGenerator().generate(selected.getTemplateText());
					} catch (TagException e) {
						// On a template error the exception message becomes the pane content.
						html = e.getMessage();
					}
					JEditorPane pane = new JEditorPane("text/html", html);
					pane.setName("reportPreview");
					pane.setEditable(false);
					pane.setCaretPosition(0);
					// The fixed preferred size keeps the preview large inside the message dialog's
					// scroll pane.
					pane.setPreferredSize(new Dimension(760, 520));
					JOptionPane.showMessageDialog(getView(), new JScrollPane(pane), selected.getName(), JOptionPane.PLAIN_MESSAGE);
				});
			}
			// Checked once at init, so with no project data at that moment the button is never
			// added.
			if (getProjectData() != null) {
				addButton("Use for the project", "useTemplate", true, selected -> getProjectData().setCurrentReportTemplateName(selected.getName()));
			}
		}

		/**
		 * Prefers a registered ReportProjectDataInfoProvider. Otherwise it falls back to the
		 * current project tab if that tab implements the interface, and returns null when neither
		 * applies.
		 */
		private ReportProjectData getProjectData() {
			ReportProjectDataInfoProvider provider = getProvider(ReportProjectDataInfoProvider.class);
			if (provider == null) {
				ProjectPanelController tab = ((ApplicationControllerImpl<?>) getApplicationController()).getProjectsTab().getCurrentTab();
				provider = tab instanceof ReportProjectDataInfoProvider ? (ReportProjectDataInfoProvider) tab : null;
			}
			return provider == null ? null : provider.getReportProjectData();
		}

		protected ReportTemplatesList getRecords() {
			return getProvider(ReportApplicationDataInfoProvider.class).getReportTemplatesList();
		}

		protected String getName(ReportTemplate template) {
			ReportProjectData projectData = getProjectData();
			// Appends a check mark to the template chosen for the project. The identity comparison
			// ties the mark to the exact object in the list; for example, a current name "Monthly"
			// marks only the template that getTemplate returns for "Monthly".
			boolean current = projectData != null && getRecords().getTemplate(projectData.getCurrentReportTemplateName()) == template;
			return template.getName() + (current ? "  \u2714" : "");
		}

		/**
		 * Adding runs the wizard class supplied by the application controller, and that wizard
		 * adds the template to the list itself.
		 */
		protected void add() throws Exception {
			createDialog(((ReportApplicationControllerImpl<?>) getApplicationController()).getAddReportTemplateWizardClass()).show();
		}

		protected boolean edit(ReportTemplate template) throws Exception {
			final ReportGeneratorInfoProvider generator = getProvider(ReportGeneratorInfoProvider.class);
			// Without a preview generator the checker accepts any text.
			return editTemplate(this, template, getRecords(), text -> {
				if (generator != null) {
					generator.getPreviewReportGenerator().generate(text);
				}
			});
		}

		protected CopyPaste<ReportTemplate> getCopyPaste() {
			return new CopyPasteReportTemplates() {
				protected ReportTemplatesList getReportTemplatesList() {
					return getRecords();
				}
			};
		}
	}
}
