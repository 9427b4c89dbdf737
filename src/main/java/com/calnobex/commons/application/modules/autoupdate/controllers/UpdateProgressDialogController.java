/*
 * Shows an OK/Cancel dialog that downloads an update in the background, filling a progress bar and
 * a read-only changes text area, and records whether pressing OK should retry. show builds the
 * AutoUpdateOperation and then shows the dialog, and the dialog's viewCreated starts that
 * operation, so show must set operation before the view is created. viewCreated also relies on
 * addButtons having already stored okButton, since it disables that button. Callbacks from the
 * background operation touch Swing components only through SwingUtilities.invokeLater. After the
 * dialog closes, isRepeatUpdate tells the caller whether OK was chosen while the download was
 * incomplete.
 */
package com.calnobex.commons.application.modules.autoupdate.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.autoupdate.util.AutoUpdateOperation;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.io.IOUtils;
import com.calnobex.commons.io.pagereader.http.ServerRequestInfo;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkCancelDialogController;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.Version;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class UpdateProgressDialogController extends OkCancelDialogController {

	private final JLabel statusLabel = new JLabel();
	private final JProgressBar progressBar = new JProgressBar();
	private final JTextArea changesArea = new JTextArea(15, 50);
	private JButton okButton;
	private AutoUpdateOperation operation;
	private boolean repeatUpdate;

	public UpdateProgressDialogController() {
		super(new CommonsStringKey("Update"), "updateProgressDialog");
	}

	public int show(Version newVersion, Version currentVersion, long previousProgramSize, long downloadSize, UnicodeURL updateListUrl, UnicodeURL changesUrl, File tmpDir) {
		statusLabel.setText(new CommonsStringKey("Version {0} is out (this is {1}); downloading it.").getString(new Object[] {newVersion, currentVersion}));
		// The bar's maximum is the expected download size in bytes, so each progress value is a
		// byte count; for example, 500 of 1000 bytes shows the bar half full.
		progressBar.setMaximum((int) downloadSize);
		// The patch is written into tmpDir under a file named after previousProgramSize; for
		// example, a size of 123456 gives tmpDir/123456.
		operation = new AutoUpdateOperation(((ApplicationControllerImpl<?>) getApplicationController()).getConnectionSettings(), new ServerRequestInfo(), newVersion,
				changesUrl, updateListUrl, new File(tmpDir, String.valueOf(previousProgramSize)), previousProgramSize, downloadSize) {
			// Runs on the background operation's side, so the file is read and shown on the event
			// thread; a read failure puts the exception text in the area instead of the changes.
			protected void changesLoaded(final File result) {
				SwingUtilities.invokeLater(() -> {
					try {
						changesArea.setText(IOUtils.loadFromUTF8(result));
					} catch (IOException e) {
						changesArea.setText(String.valueOf(e));
					}
				});
			}

			// Each call passes the running byte total, which the event thread copies into the bar.
			protected void updateDownloadPatchProgress(final long size) {
				SwingUtilities.invokeLater(() -> progressBar.setValue((int) size));
			}
		};
		int result = show();
		// OK after a failed or partial download sets repeatUpdate so the caller can try again; OK
		// after a full download, or Cancel, leaves it false.
		repeatUpdate = result == JOptionPane.OK_OPTION && !isDownloadSuccess();
		return result;
	}

	protected void viewCreated(LocalizedDialog dialog) {
		changesArea.setName("updateChanges");
		changesArea.setEditable(false);
		JPanel progressPanel = new JPanel(new BorderLayout());
		progressPanel.add(statusLabel, BorderLayout.NORTH);
		progressPanel.add(progressBar, BorderLayout.SOUTH);
		dialog.getContentPane().add(progressPanel, BorderLayout.NORTH);
		dialog.getContentPane().add(new JScrollPane(changesArea), BorderLayout.CENTER);
		// OK stays off until the background run reports back, so the user cannot install or retry
		// mid-download.
		okButton.setEnabled(false);
		// The callback re-enables OK once the operation ends. A non-null error and an incomplete
		// download both get a retry message, and only a complete download says OK installs.
		operation.runInBackground(error -> {
			String status = error != null ? "The update could not be downloaded: OK tries again."
					: isDownloadSuccess() ? "The update is downloaded: OK installs it." : "The update did not download whole: OK tries again.";
			statusLabel.setText(new CommonsStringKey(status).getString());
			okButton.setEnabled(true);
		});
	}

	protected void addButtons() {
		okButton = addOkButton();
		addCancelButton();
	}

	/**
	 * Delegates to the operation, so this is valid only after show has created it.
	 */
	public boolean isDownloadSuccess() {
		return operation.isDownloadSuccess();
	}

	public boolean isRepeatUpdate() {
		return repeatUpdate;
	}
}
