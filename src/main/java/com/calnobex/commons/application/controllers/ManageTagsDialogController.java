/*
 * OK dialog for viewing, renaming and deleting the tags of the current TaggedProject, with a Cloud
 * tab and a Table tab. Both tabs read the tag usage built here. Edits go through the project's
 * cascade methods, and afterwards both tabs are invalidated so they reload.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.data.TaggedProject;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkDialogController;

import java.awt.BorderLayout;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTabbedPane;

public class ManageTagsDialogController extends OkDialogController {

	public ManageTagsDialogController() {
		super(new CommonsStringKey("Tags"), "manageTagsDialog");
	}

	protected void initController() {
		JTabbedPane tabs = new JTabbedPane();
		getView().getContentPane().add(tabs, BorderLayout.CENTER);
		// Tab titles are set by index, so the cloud panel must be added first and the table
		// second.
		createSubController(ManageTagsCloudPanelController.class, tabs);
		createSubController(ManageTagsTablePanelController.class, tabs);
		tabs.setTitleAt(0, new CommonsStringKey("Cloud").getString());
		tabs.setTitleAt(1, new CommonsStringKey("Table").getString());
	}

	/**
	 * The cast requires the provider's project to be a TaggedProject.
	 */
	private TaggedProject getProject() {
		return (TaggedProject) getProvider(ProjectInfoProvider.class).getProject();
	}

	/**
	 * LinkedHashMap keeps the project's tag order, so both tabs list tags in the same order.
	 */
	Map<String, Integer> getTagUsage() {
		Map<String, Integer> usage = new LinkedHashMap<String, Integer>();
		for (String tag : getProject().getAllTags()) {
			usage.put(tag, getProject().getTagUsage(tag));
		}
		return usage;
	}

	/**
	 * The field callback renames the tag with a cascade; a blank new name leaves the project
	 * unchanged. refreshTags runs once show returns.
	 */
	void editTag(final String tag) {
		FieldsDialogController dialog = createDialog(FieldsDialogController.class);
		dialog.field("Tag:", "tagName", tag, name -> {
			if (!name.isEmpty()) {
				getProject().replaceTagCascade(tag, name);
			}
		});
		dialog.show("Edit tag", "editTagDialog", () -> {
		});
		refreshTags();
	}

	/**
	 * An empty list deletes nothing but still refreshes both tabs.
	 */
	void removeTags(List<String> tags) {
		for (String tag : tags) {
			getProject().deleteTagCascade(tag);
		}
		refreshTags();
	}

	private void refreshTags() {
		getSubcontroller(ManageTagsCloudPanelController.class).invalidateData();
		getSubcontroller(ManageTagsTablePanelController.class).invalidateData();
	}
}
