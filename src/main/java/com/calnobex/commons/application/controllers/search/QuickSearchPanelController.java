/*
 * A small search bar in which pressing Enter in the field asks the web browser panel controller,
 * found through getProvider, to find the text, optionally as a whole word. It beeps when find
 * returns false.
 */
package com.calnobex.commons.application.controllers.search;

import com.calnobex.commons.application.controllers.AbstractWebBrowserPanelController;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

public class QuickSearchPanelController extends PanelController {

	/**
	 * The 20 columns set the field's preferred width.
	 */
	private final JTextField searchField = new JTextField(20);
	/**
	 * Hiding it with setShowWholeWordCheckBox keeps its selected state, and that state is still
	 * passed to find.
	 */
	private final JCheckBox wholeWordCheckBox = new LocalizedCheckBox(new CommonsStringKey("Whole word"), "wholeWordCheckBox");

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new FlowLayout(FlowLayout.LEFT));
		searchField.addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) throws Exception {
				if (!getProvider(AbstractWebBrowserPanelController.class).find(searchField.getText(), wholeWordCheckBox.isSelected())) {
					Toolkit.getDefaultToolkit().beep();
				}
			}
		});
		panel.add(searchField);
		panel.add(wholeWordCheckBox);
		return panel;
	}

	public void setShowWholeWordCheckBox(boolean show) {
		wholeWordCheckBox.setVisible(show);
	}
}
