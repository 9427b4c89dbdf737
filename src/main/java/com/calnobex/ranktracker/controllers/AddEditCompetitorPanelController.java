/*
 * Form for a competitor's web site: refreshData loads the competitor from its provider and shows
 * the URL in Unicode form, validate parses the text into url, and collectData writes it to the
 * competitor. collectData uses the value stored by validate, so validate has to succeed first.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedTextField;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.ranktracker.data.Competitor;
import com.calnobex.ranktracker.data.providers.CompetitorInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.jgoodies.forms.layout.CellConstraints;

import java.net.MalformedURLException;

public class AddEditCompetitorPanelController extends PanelController {

	private final LocalizedTextField urlField = new LocalizedTextField(new RankTrackerStringKey("The competitor's web site"), "competitorUrl");
	private Competitor competitor;
	private UnicodeURL url;

	protected LocalizedPanel createView() {
		CellConstraints cc = new CellConstraints();
		// Columns are label, a 4dlu gap and a 200dlu field; the label sits in column 1 and the
		// field in column 3.
		LocalizedForm form = new LocalizedForm("pref, 4dlu, 200dlu", "pref", true);
		form.add(new LocalizedLabel(new RankTrackerStringKey("Web site:")), cc.xy(1, 1));
		form.add(urlField, cc.xy(3, 1));
		return form;
	}

	protected void refreshData() {
		competitor = getProvider(CompetitorInfoProvider.class).getCompetitor();
		// A competitor without a URL shows an empty field.
		urlField.setText(competitor.getURL() == null ? "" : competitor.getURL().toUnicodeString());
	}

	protected void validate() throws LocalizedValidationException {
		try {
			url = StringUtil.getNotEmptyURL(urlField.getText());
		} catch (MalformedURLException e) {
			throw new LocalizedValidationException(new RankTrackerStringKey("Enter the competitor's web site, as www.example.com."), urlField);
		}
	}

	protected void collectData() {
		competitor.setURL(url);
	}
}
