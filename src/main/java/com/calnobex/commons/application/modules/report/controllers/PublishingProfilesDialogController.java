/*
 * Shows a dialog listing the publishing profiles from the report application data, where the user
 * can add, edit and copy them. The outer dialog only installs the nested panel as its content. The
 * panel reads the list from the ReportApplicationDataInfoProvider on every call and edits a
 * profile through a fields dialog whose check blocks bad input.
 */
package com.calnobex.commons.application.modules.report.controllers;

import com.calnobex.commons.application.modules.report.data.datatransfer.CopyPastePublishingProfile;
import com.calnobex.commons.application.modules.report.data.providers.ReportApplicationDataInfoProvider;
import com.calnobex.commons.application.modules.report.props.data.PublishingProfile;
import com.calnobex.commons.application.modules.report.props.data.PublishingProfilesList;
import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.application.util.datatransfer.CopyPaste;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkDialogController;

import javax.swing.JTextField;

public class PublishingProfilesDialogController extends OkDialogController {

	public PublishingProfilesDialogController() {
		super(new CommonsStringKey("Publishing profiles"), "publishingProfiles");
	}

	protected void initController() {
		setContentPane(PublishingProfilesPanelController.class);
	}

	public static class PublishingProfilesPanelController extends NamedRecordsPanelController<PublishingProfile> {

		public PublishingProfilesPanelController() {
			super("publishingProfilesList");
		}

		protected PublishingProfilesList getRecords() {
			return getProvider(ReportApplicationDataInfoProvider.class).getPublishingProfilesList();
		}

		protected String getName(PublishingProfile profile) {
			return profile.getName();
		}

		/**
		 * The new profile is built against the list but added to it only when edit returns true,
		 * so a cancelled dialog leaves the list unchanged.
		 */
		protected void add() {
			PublishingProfile profile = new PublishingProfile(getRecords());
			if (edit(profile)) {
				getRecords().add(profile);
			}
		}

		/**
		 * Each text field writes back through the matching profile setter, and the check lambda
		 * throws LocalizedValidationException naming the field to blame.
		 */
		protected boolean edit(final PublishingProfile profile) {
			FieldsDialogController dialog = createDialog(FieldsDialogController.class);
			final JTextField name = dialog.field("Name:", "profileName", profile.getName(), profile::setName);
			final JTextField folder = dialog.field("Folder:", "folder", profile.getFolder(), profile::setFolder);
			final JTextField address = dialog.field("or e-mail address:", "address", profile.getAddress(), profile::setAddress);
			return dialog.show("Publishing profile", "editPublishingProfile", () -> {
				checkName(name, profile.getName(), getRecords().isNameExists(name.getText().trim()));
				String text = address.getText().trim();
				// A target is required. With an empty address the folder must be filled in;
				// otherwise the address must contain "@". For example, an empty folder and address
				// fail on the folder field, while address "team" fails on the address field even
				// when a folder is given.
				if (text.isEmpty() ? folder.getText().trim().isEmpty() : !text.contains("@")) {
					throw new LocalizedValidationException(new CommonsStringKey("Enter where the report goes."), text.isEmpty() ? folder : address);
				}
			});
		}

		/**
		 * The copy-paste helper reaches the same list as this panel through the overridden getter.
		 */
		protected CopyPaste<PublishingProfile> getCopyPaste() {
			return new CopyPastePublishingProfile() {
				protected PublishingProfilesList getPublishingProfilesList() {
					return getRecords();
				}
			};
		}
	}
}
