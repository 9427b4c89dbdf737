/*
 * Builds the report section of the scheduled-task editor and fills it from the task being edited.
 * createView lays out a one-column form, and initController places the report-template chooser, a
 * profiles label and the profile chooser in rows 1, 3 and 5. refreshData reads the task's command
 * parameters, pushes the saved template into ReportInfoProvider and pushes the saved publishing
 * profiles into PublishingProfileDataProvider. The sub-controllers and this class meet only
 * through those shared providers.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.application.modules.commands.Command;
import com.calnobex.commons.application.modules.report.controllers.ReportApplicationControllerImpl;
import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.application.modules.report.data.ReportTemplatesList;
import com.calnobex.commons.application.modules.report.props.data.PublishingProfile;
import com.calnobex.commons.application.modules.report.props.data.PublishingProfileData;
import com.calnobex.commons.application.modules.report.props.data.PublishingProfilesList;
import com.calnobex.commons.application.modules.report.props.data.providers.PublishingProfilesListInfoProvider;
import com.calnobex.commons.application.modules.report.publish.data.providers.PublishingProfileDataProvider;
import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.application.modules.scheduler.data.providers.ReportInfoProvider;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTaskSettingsInfoProvider;
import com.calnobex.commons.application.views.GrowingFormLayout;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.util.StringUtil;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.util.ArrayList;
import java.util.List;

public class EditScheduledTaskConfigReportPanelController extends PanelController
{
	/**
	 * Layout specs for createView: entry 1 is the FormLayout column spec and entry 0 the row spec.
	 */
	private static final String[] strings;

	static 
	{
		String[] decoded = new String[3];
		char[] ch = "".toCharArray();
		int i = 0;
		int k = ch.length;
		char c;
		while (i < k)
		{
			c = ch[i];
			char cipher = (char) 65;
			switch (i % 5)
			{
				case 0:
					cipher = (char) 17;
					break;
				case 1:
					cipher = (char) 46;
					break;
				case 2:
					cipher = (char) 115;
					break;
				case 3:
					cipher = (char) 95;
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
			char cipher = (char) 65;
			switch (i % 5)
			{
				case 0:
					cipher = (char) 17;
					break;
				case 1:
					cipher = (char) 46;
					break;
				case 2:
					cipher = (char) 115;
					break;
				case 3:
					cipher = (char) 95;
					break;
			}
			ch[i] = (char)(c ^ cipher);
			i++;
		}
		decoded[1] = new String(ch).intern();
		ch = "".toCharArray();
		i = 0;
		k = ch.length;
		while (i < k)
		{
			c = ch[i];
			char cipher = (char) 65;
			switch (i % 5)
			{
				case 0:
					cipher = (char) 17;
					break;
				case 1:
					cipher = (char) 46;
					break;
				case 2:
					cipher = (char) 115;
					break;
				case 3:
					cipher = (char) 95;
					break;
			}
			ch[i] = (char)(c ^ cipher);
			i++;
		}
		decoded[2] = new String(ch).intern();
		strings = decoded;
	}
	
	public EditScheduledTaskConfigReportPanelController()
	{
	}
	
	protected LocalizedPanel createView()
	{
		// FormLayout takes the column spec first, so strings[1] sets the columns and strings[0]
		// the rows that the cells in initController refer to.
		LocalizedPanel panel = new LocalizedPanel(new FormLayout(strings[1], strings[0]));
		// The pair (1, 5) matches the cell given to the profile-selection sub-controller in
		// initController.
		GrowingFormLayout.grow(panel, 1, 5);
		return panel;
	}
	
	protected void initController() throws Exception
	{
		// CellConstraints.xy sets fields on the same instance and returns it, so each
		// sub-controller gets its own object and the three cells never share state.
		CellConstraints cc = new CellConstraints();
		this.createSubController(AddScheduledTaskSelectReportTemplatePanelController.class, cc.xy(1, 1));
		CellConstraints cc1 = new CellConstraints();
		this.createSubController(PublishReportSelectProfilesLabelPanelController.class, cc1.xy(1, 3));
		CellConstraints cc2 = new CellConstraints();
		this.createSubController(PublishReportSelectProfilesForTaskPanelController.class, cc2.xy(1, 5));
	}
	
	protected ReportTemplatesList getReportTemplatesList()
	{
		// The cast requires the application controller to be a ReportApplicationControllerImpl;
		// any other type raises ClassCastException here.
		return ((ReportApplicationControllerImpl)this.getApplicationController()).getReportTemplatesList();
	}
	
	protected void refreshData() throws Exception
	{
		// When flowFlag is zero the loops below scan normally; any nonzero value makes each loop
		// stop after its first element.
		int flowFlag = ScheduledTasksListPanelController.flowFlag;
		ReportTemplatesList reportTemplatesList = this.getReportTemplatesList();
		ReportInfoProvider reportInfoProvider = this.getProvider(ReportInfoProvider.class);
		ScheduledTaskSettings scheduledTaskSettings = this.getProvider(ScheduledTaskSettingsInfoProvider.class).getScheduledTaskSettings();
		// When StringUtil reports the command parameters empty, nothing is restored and neither
		// provider is touched, so both keep what they held before.
		if (!StringUtil.isEmpty(scheduledTaskSettings.getCommandParameters()))
		{
			String reportTemplateName = (String)scheduledTaskSettings.getCommandParameters().get(Command.REPORT_TEMPLATE_KEY);
			// Templates are matched by exact, case-sensitive name; if none matches,
			// ReportInfoProvider keeps its previous template.
			for (ReportTemplate reportTemplate : (Iterable<ReportTemplate>)reportTemplatesList)
			{
				if (reportTemplate.getName().equals(reportTemplateName))
				{
					reportInfoProvider.setReportTemplate(reportTemplate);
					if (flowFlag == 0)
					{
						break;
					}
				}
				if (flowFlag != 0)
				{
					break;
				}
			}
			
			PublishingProfilesList publishingProfilesList = this.getProvider(PublishingProfilesListInfoProvider.class).getPublishingProfilesList();
			// Presized to the available profile count, which is the most entries the nested loop
			// can add.
			List<PublishingProfileData> publishingProfileData = new ArrayList<>(publishingProfilesList.size());
			List<String> profiles = (List<String>)scheduledTaskSettings.getCommandParameters().get(Command.PUBLISHING_PROFILES_KEY);
			// A missing saved-profile list skips matching, but an empty array is still sent to the
			// provider below, which replaces any earlier selection.
			if (profiles != null)
			{
				// The outer loop runs over available profiles and the inner loop over saved names,
				// so the result follows the available-list order and each available profile is
				// added at most once. For example, available [A, B, C] with saved [C, A, X] yields
				// [A, C], and the unknown X is dropped.
				for (PublishingProfile publishingProfile : (Iterable<PublishingProfile>)publishingProfilesList)
				{
					for (String profile : profiles)
					{
						if (publishingProfile.getName().equals(profile))
						{
							publishingProfileData.add(new PublishingProfileData(publishingProfile));
							if (flowFlag == 0)
							{
								break;
							}
						}
						if (flowFlag != 0)
						{
							break;
						}
					}
					if (flowFlag != 0)
					{
						break;
					}
				}
			}
			
			this.getProvider(PublishingProfileDataProvider.class).setPublishingProfilesData(publishingProfileData.toArray(new PublishingProfileData[publishingProfileData.size()]));
		}
	}
}
