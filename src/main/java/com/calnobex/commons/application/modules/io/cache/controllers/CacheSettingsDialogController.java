/*
 * Builds a fields dialog for the result-page cache: an editable folder path, a label counting the
 * files kept, and a Clear button that deletes the folder and recounts. A changed path is written
 * to the "cacheFolder" parameter, while the count and Clear keep acting on the folder read when
 * the dialog opened.
 */
package com.calnobex.commons.application.modules.io.cache.controllers;

import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController;
import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.io.IOUtils;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.localization.stringkey.StringKeyStorage;
import com.calnobex.commons.mvc.controllers.Controller;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;

public class CacheSettingsDialogController extends Controller {

	public void show() {
		final ApplicationParameters parameters = getApplicationController().getParameters();
		final File folder = parameters.getCacheFolder();
		FieldsDialogController dialog = createDialog(FieldsDialogController.class);
		dialog.field("Result pages kept in:", "cacheFolder", folder.getPath(), text -> {
			// The parameter is written only when the text differs from the current path.
			if (!text.equals(folder.getPath())) {
				parameters.setProperty("cacheFolder", text);
			}
		});
		final JLabel pages = dialog.add(null, new JLabel(), "cachedPages");
		showPages(pages, folder);
		dialog.add(null, new JButton(new CommonsStringKey("Clear").getString()), "clearCache").addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) throws IOException {
				// Only an existing directory is deleted; the recount then reports 0.
				if (folder.isDirectory()) {
					IOUtils.deleteFolder(folder);
				}
				showPages(pages, folder);
			}
		});
		// The dialog is shown with an empty action.
		dialog.show("Cache settings", "cacheSettingsDialog", () -> {
		});
	}

	private static void showPages(JLabel label, File folder) {
		label.setText(new CommonsStringKey("{pages} result pages are kept.").createExtension(new StringKeyStorage.Fixed("pages", count(folder))).getString());
	}

	private static int count(File file) {
		File[] files = file.listFiles();
		// A plain file counts 1; for a missing path listFiles is null and isFile false, so 0.
		// Directories add nothing themselves: two files plus a subfolder with one file count 3.
		int count = files == null && file.isFile() ? 1 : 0;
		for (File child : files == null ? new File[0] : files) {
			count += count(child);
		}
		return count;
	}
}
