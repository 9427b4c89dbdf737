/*
 * Competitor list view built on ComponentPanelView. The constructor defines three table columns,
 * then calls initView, then adds the show-competitors check box. addAdditionalButtons puts Enable
 * and Disable buttons after a separator on the toolbar. setData pushes the list of a
 * CompetitorsList into the table model.
 */
package com.calnobex.ranktracker.views;

import com.calnobex.commons.application.views.list.ComponentPanelView;
import com.calnobex.commons.application.views.list.TableLookupComponent;
import com.calnobex.commons.gui.PureToolBarView;
import com.calnobex.commons.gui.ctable.AbstractCustomizableTable.Column;
import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.ranktracker.controllers.ManageCompetitorsPanelController;
import com.calnobex.ranktracker.data.Competitor;
import com.calnobex.ranktracker.data.CompetitorsList;
import com.calnobex.ranktracker.gui.ShortNameTableCellRenderer;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.BorderLayout;
import java.util.Arrays;

public class ManageCompetitorsPanelView extends ComponentPanelView<Competitor, CompetitorsList> {

	private final TableLookupComponent<Competitor> table = new TableLookupComponent<Competitor>();
	private final LocalizedCheckBox showCompetitorsCheckBox = new LocalizedCheckBox(new RankTrackerStringKey("Show competitors"), "showCompetitors");
	private LookupButtonComponent enableButtonComponent;
	private LookupButtonComponent disableButtonComponent;

	public ManageCompetitorsPanelView(ManageCompetitorsPanelController controller) {
		table.setName("competitors");
		// Each Column takes a header from a localized key and a getter for the cell value. The
		// state column builds a fresh localized key per cell, so "Enabled" or "Disabled" follows
		// isEnable at read time.
		table.setColumns(Arrays.asList(new Column<Competitor>(new RankTrackerStringKey("Competitor").getString(), Competitor::getShortName, new ShortNameTableCellRenderer(), null),
				new Column<Competitor>(new RankTrackerStringKey("URL").getString(), Competitor::getURL, null, null),
				new Column<Competitor>(new RankTrackerStringKey("State").getString(), competitor -> new RankTrackerStringKey(competitor.isEnable() ? "Enabled" : "Disabled").getString(), null, null)));
		initView();
		// Added after initView and placed with the SOUTH constraint of BorderLayout.
		add(showCompetitorsCheckBox, BorderLayout.SOUTH);
	}

	/**
	 * Runs the inherited buttons first, so Enable and Disable follow them behind the separator.
	 * The two fields stay null until this method has run, and their getters return null before
	 * then.
	 */
	protected void addAdditionalButtons(PureToolBarView toolbar) {
		super.addAdditionalButtons(toolbar);
		addMenuAndToolbarSeparator();
		enableButtonComponent = createLookupButtonComponent(new RankTrackerStringKey("Enable"), "enable", toolbar);
		disableButtonComponent = createLookupButtonComponent(new RankTrackerStringKey("Disable"), "disable", toolbar);
	}

	public TableLookupComponent<Competitor> getLookupComponent() {
		return table;
	}

	/**
	 * Replaces the rows with data.getList().
	 */
	public void setData(CompetitorsList data) {
		table.getCustomizibleTableModel().setData(data.getList());
	}

	public LookupButtonComponent getEnableButtonComponent() {
		return enableButtonComponent;
	}

	public LookupButtonComponent getDisableButtonComponent() {
		return disableButtonComponent;
	}

	public LocalizedCheckBox getShowCompetitorsCheckBox() {
		return showCompetitorsCheckBox;
	}
}
