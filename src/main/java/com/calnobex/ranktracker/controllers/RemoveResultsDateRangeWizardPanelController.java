/*
 * First page of the wizard that removes check results within a date range. Two day spinners
 * default to thirty days ago and today. validate rejects a first day later than the last day.
 * collectData hands the dialog an inclusive range, from midnight of the first day to the last
 * millisecond of the last day, in the system time zone. The wizard then moves on to choosing
 * search engines.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.jgoodies.forms.layout.CellConstraints;

import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

public class RemoveResultsDateRangeWizardPanelController extends WizardPanelController {

	private final JSpinner fromSpinner = createSpinner("fromDate", -30);
	private final JSpinner toSpinner = createSpinner("toDate", 0);

	private static JSpinner createSpinner(String name, int days) {
		// The offset is multiplied in long milliseconds so it cannot overflow int. DAY_OF_MONTH
		// makes the arrows step one day at a time, and the null bounds leave the range open.
		JSpinner spinner = new JSpinner(new SpinnerDateModel(new Date(System.currentTimeMillis() + days * 86400000L), null, null, Calendar.DAY_OF_MONTH));
		spinner.setEditor(new JSpinner.DateEditor(spinner, "yyyy-MM-dd"));
		spinner.setName(name);
		return spinner;
	}

	protected LocalizedPanel createView() {
		CellConstraints cc = new CellConstraints();
		LocalizedForm form = new LocalizedForm("pref, 4dlu, pref", "pref, 4dlu, pref", true);
		form.add(new LocalizedLabel(new RankTrackerStringKey("From:")), cc.xy(1, 1));
		form.add(fromSpinner, cc.xy(3, 1));
		form.add(new LocalizedLabel(new RankTrackerStringKey("To:")), cc.xy(1, 3));
		form.add(toSpinner, cc.xy(3, 3));
		return form;
	}

	/**
	 * Converts the spinner's date to a local day in the default zone, moves it forward by later
	 * days and returns that day's midnight, so any time of day in the value never affects
	 * comparisons.
	 */
	private static Date day(JSpinner spinner, int later) {
		ZoneId zone = ZoneId.systemDefault();
		return Date.from(((Date) spinner.getValue()).toInstant().atZone(zone).toLocalDate().plusDays(later).atStartOfDay(zone).toInstant());
	}

	protected void validate() throws LocalizedValidationException {
		// Equal days pass, which gives a one-day range.
		if (day(fromSpinner, 0).after(day(toSpinner, 0))) {
			throw new LocalizedValidationException(new RankTrackerStringKey("The first day is after the last."), fromSpinner);
		}
	}

	protected void collectData() {
		RemoveResultsDateRangeWizardDialogController dialog = (RemoveResultsDateRangeWizardDialogController) getWizardDialogController();
		dialog.setFromDate(day(fromSpinner, 0));
		// Midnight of the day after the last one, minus one millisecond, so checks made at any
		// time on the last day fall inside the range.
		dialog.setToDate(new Date(day(toSpinner, 1).getTime() - 1));
	}

	public Class<? extends WizardPanelController> getNextController() {
		return RemoveResultsDateRangeSelectSEWizardPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey("Remove the results of the checks made between these days."));
	}
}
