/*
 * Edits the project's list of other project files to compare against. The nested panel lists each
 * CompareProject with a colour swatch. Adding an entry picks a file and gives it the first unused
 * predefined colour. Editing changes the name, path and colour in a fields dialog whose validation
 * rejects a colour another project already uses.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController;
import com.calnobex.commons.application.modules.report.controllers.NamedRecordsPanelController;
import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.application.util.datatransfer.CopyPaste;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.mvc.controllers.OkDialogController;
import com.calnobex.spyglass.data.CompareProject;
import com.calnobex.spyglass.data.CompareProjectsList;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.Color;
import java.awt.Component;
import java.io.File;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTextField;

public class CompareProjectsDialogController extends OkDialogController {

	public CompareProjectsDialogController() {
		super(new SpyGlassStringKey("Compare projects"), "compareProjectsDialog");
	}

	protected void initController() {
		setContentPane(CompareProjectsPanelController.class);
	}

	static class CompareProjectsPanelController extends NamedRecordsPanelController<CompareProject> {

		CompareProjectsPanelController() {
			super("compareProjectsList");
		}

		private SpyGlassProject getProject() {
			return (SpyGlassProject) getProvider(ProjectInfoProvider.class).getProject();
		}

		protected CompareProjectsList getRecords() {
			return getProject().getCompareProjects();
		}

		protected String getName(CompareProject project) {
			// An entry whose file is missing gets a localized "(not found)" suffix. The label is
			// HTML: a square in the project's colour, then the name with < escaped. The mask drops
			// the alpha byte, so opaque red 0xFFFF0000 prints as #ff0000.
			String name = project.isProjectExists() ? project.getProjectName() : new SpyGlassStringKey("{0} (not found)").getString(new Object[] {project.getProjectName()});
			return String.format("<html><font color=#%06x>&#9632;</font> %s</html>", project.getProjectColor().getRGB() & 0xffffff, name.replace("<", "&lt;"));
		}

		protected void add() {
			JFileChooser chooser = new JFileChooser();
			chooser.setName("compareProjectFile");
			chooser.setFileFilter(((SpyGlassApplicationController) getApplicationController()).getProjectFileFilter());
			if (chooser.showOpenDialog(getWindowController().getWindowView()) == JFileChooser.APPROVE_OPTION) {
				File file = chooser.getSelectedFile();
				// If every predefined colour is already used, the first one is kept.
				Color color = UiUtil.PREDEFINED_COLORS[0];
				for (Color candidate : UiUtil.PREDEFINED_COLORS) {
					if (!getProject().isColorUsed(candidate)) {
						color = candidate;
						break;
					}
				}
				// The name is the file name without its last extension: "backup.site" becomes
				// "backup" and "a.b.c" becomes "a.b", while a name with no dot stays unchanged.
				getRecords().add(new CompareProject(getRecords(), file.getAbsolutePath(), file.getName().replaceFirst("\\.[^.]*$", ""), color));
			}
		}

		protected boolean edit(CompareProject project) {
			FieldsDialogController dialog = createDialog(FieldsDialogController.class);
			JTextField name = dialog.field("Name:", "compareProjectName", project.getProjectName(), project::setProjectName);
			dialog.field("Project file:", "compareProjectPath", project.getProjectPath(), project::setProjectPath);
			JComboBox<Color> color = dialog.add("Colour:", new JComboBox<Color>(UiUtil.PREDEFINED_COLORS), "compareProjectColor");
			color.setSelectedItem(project.getProjectColor());
			// Draws each combo entry as three filled squares in that colour instead of the
			// colour's text.
			color.setRenderer(new DefaultListCellRenderer() {
				private static final long serialVersionUID = 1L;

				public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focus) {
					super.getListCellRendererComponent(list, "\u25a0\u25a0\u25a0", index, selected, focus);
					setForeground((Color) value);
					return this;
				}
			});
			// The validator requires the name to pass checkName and the chosen colour to be unused
			// by any other project, and it throws a localized exception pointing at the offending
			// field. A cancelled or rejected dialog returns false before the colour is set.
			if (!dialog.show("Compared project", "editCompareProject", () -> {
				checkName(name, null, false);
				if (getProject().isColorUsed(project, (Color) color.getSelectedItem())) {
					throw new LocalizedValidationException(new SpyGlassStringKey("Another project has this colour."), color);
				}
			})) {
				return false;
			}
			project.setProjectColor((Color) color.getSelectedItem());
			return true;
		}

		protected CopyPaste<CompareProject> getCopyPaste() {
			return null;
		}
	}
}
