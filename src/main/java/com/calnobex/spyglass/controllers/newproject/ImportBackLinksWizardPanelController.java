/*
 * Wizard page that asks for a file of backlinks and a checkbox flag, then imports that file's
 * backlinks into the project held by the enclosing add-project wizard. createView reuses the
 * label-and-field row from SpyGlassDomainWizardPanelController and adds a browse button and the
 * checkbox. validate only checks that the file can be read. collectData then passes the trimmed
 * path, the project and the checkbox state to BackLinksImporter. getNextController returns null,
 * so no page follows this one.
 */
package com.calnobex.spyglass.controllers.newproject;

import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.validation.ValidationException;
import com.calnobex.spyglass.controllers.BackLinksImporter;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

public class ImportBackLinksWizardPanelController extends WizardPanelController {

	private final JTextField fileField = new JTextField(30);
	/**
	 * The checkbox state goes to the importer as its last argument, and the importer decides what
	 * it means.
	 */
	private final LocalizedCheckBox webmasterTools = new LocalizedCheckBox(new SpyGlassStringKey("Webmaster-tools export"), "webmasterTools");

	protected LocalizedPanel createView() {
		fileField.setName("importFile");
		LocalizedPanel view = SpyGlassDomainWizardPanelController.createFieldView(new SpyGlassStringKey("File of backlinks"), fileField);
		LocalizedButton browse = new LocalizedButton(new SpyGlassStringKey("Browse..."), "browse");
		// The chosen path is copied into the field only when the dialog is approved, so cancelling
		// keeps whatever text was there before.
		browse.addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				if (chooser.showOpenDialog(getWindowController().getWindowView()) == JFileChooser.APPROVE_OPTION) {
					fileField.setText(chooser.getSelectedFile().getPath());
				}
			}
		});
		// Column 2 of row 0 puts the button to the right of the field, which createFieldView
		// places in column 1. The checkbox goes under the field, in column 1 of row 1.
		view.add(browse, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		view.add(webmasterTools, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		return view;
	}

	protected void validate() throws ValidationException {
		// The text is trimmed the same way as in collectData, so the file checked here is the file
		// that gets imported.
		if (!new File(fileField.getText().trim()).canRead()) {
			throw new LocalizedValidationException(new SpyGlassStringKey("Choose a file of backlinks that can be read"), fileField);
		}
	}

	protected void collectData() {
		try {
			// An IOException from the import is rethrown wrapped in UncheckedIOException, which
			// keeps the original as its cause.
			BackLinksImporter.importBackLinks(this, getProvider(SpyGlassAddProjectWizardDialogController.class).getProject(), new File(fileField.getText().trim()), webmasterTools.isSelected());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Class<? extends WizardPanelController> getNextController() {
		return null;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new SpyGlassStringKey("Backlinks file"));
	}
}
