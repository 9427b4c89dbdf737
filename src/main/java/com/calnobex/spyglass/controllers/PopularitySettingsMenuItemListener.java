package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController;
import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import javax.swing.JCheckBox;

class PopularitySettingsMenuItemListener extends SpyGlassMenuItemListener {

	PopularitySettingsMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() {
		FieldsDialogController dialog = tab().createDialog(FieldsDialogController.class);
		JCheckBox same = dialog.add(null, new LocalizedCheckBox(new SpyGlassStringKey("The www. and the bare address are one site"), null), "wwwSameSite");
		same.setSelected(project().isWwwAndNotWwwTheSame());
		// The empty validator accepts any state. The project flag changes only when the dialog is
		// confirmed, so cancelling keeps the old value.
		if (dialog.show("Popularity settings", "popularitySettingsDialog", () -> {
		})) {
			project().setWwwAndNotWwwTheSame(same.isSelected());
		}
	}
}
