/*
 * Hosts the name-editing sub-panel inside a one-cell form and leaves all data handling to that
 * sub-controller, so refreshData has nothing to do.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.application.views.GrowingFormLayout;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

public class EditScheduledTaskPanelController extends PanelController
{
	private static final String[] strings;

	static 
	{
		String[] decoded = new String[2];
		char[] ch = "".toCharArray();
		int i = 0;
		int k = ch.length;
		char c;
		while (i < k)
		{
			c = ch[i];
			char cipher = (char) 117;
			switch (i % 5)
			{
				case 0:
					cipher = (char) 101;
					break;
				case 1:
					cipher = (char) 42;
					break;
				case 2:
					cipher = (char) 31;
					break;
				case 3:
					cipher = (char) 37;
					break;
			}
			ch[i] = (char)(c ^ cipher);
			i++;
		}
		decoded[0] = new String(ch).intern();
		ch = "".toCharArray();
		i = 0;
		k = ch.length;
		while (i < k)
		{
			c = ch[i];
			char cipher = (char) 117;
			switch (i % 5)
			{
				case 0:
					cipher = (char) 101;
					break;
				case 1:
					cipher = (char) 42;
					break;
				case 2:
					cipher = (char) 31;
					break;
				case 3:
					cipher = (char) 37;
					break;
			}
			ch[i] = (char)(c ^ cipher);
			i++;
		}
		decoded[1] = new String(ch).intern();
		strings = decoded;
	}
	
	public EditScheduledTaskPanelController()
	{
	}
	
	protected LocalizedPanel createView()
	{
		// As in the other panels here, strings[1] is the FormLayout column spec and strings[0] the
		// row spec.
		LocalizedPanel panel = new LocalizedPanel(new FormLayout(strings[1], strings[0]));
		// (1, 1) is the cell the name sub-controller occupies, so that cell is the one handed to
		// GrowingFormLayout.
		GrowingFormLayout.grow(panel, 1, 1);
		return panel;
	}
	
	protected void initController() throws Exception
	{
		CellConstraints cc = new CellConstraints();
		// EditScheduledTaskNamePanelController reads and writes the task settings itself through
		// the shared provider.
		this.createSubController(EditScheduledTaskNamePanelController.class, cc.xy(1, 1));
	}
	
	protected void refreshData() throws Exception
	{
	}
}
