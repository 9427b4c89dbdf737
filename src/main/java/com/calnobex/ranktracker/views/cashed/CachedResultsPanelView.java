/*
 * Viewer for stored search results. A top row of choosers picks the engine, query and position,
 * next to Check and Complain buttons. Below it are rows for the date and URL, and the caller adds
 * the browser panel at the bottom with addBrowserPanel. Each setter replaces the whole combo
 * model, and the matching setSelected methods pick an entry afterwards.
 */
package com.calnobex.ranktracker.views.cashed;

import com.calnobex.commons.application.views.AbstractWebBrowserPanelView;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.Position;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.mozilla.browser.MozillaPanel;

public class CachedResultsPanelView extends AbstractWebBrowserPanelView {

	private final JComboBox<SearchEngineType> searchEnginesComboBox = new JComboBox<>();
	private final JComboBox<Keyword> queryComboBox = new JComboBox<>();
	private final JComboBox<Position> positionsComboBox = new JComboBox<>();
	private final JButton checkButton = new LocalizedButton(new RankTrackerStringKey("Check"), "checkButton");
	private final JButton complainButton = new LocalizedButton(new RankTrackerStringKey("Complain"), "complainButton");
	private final JLabel dateLabel = new JLabel();
	private final JLabel urlLabel = new JLabel();

	public CachedResultsPanelView() {
		queryComboBox.setName("queryComboBox");
		DefaultListCellRenderer renderer = new DefaultListCellRenderer();
		// One shared DefaultListCellRenderer formats every position. A null entry renders empty. A
		// position reported as not found gets a "> " prefix before the value from
		// getNonTopReportPosition.
		positionsComboBox.setRenderer((list, position, index, selected, focus) -> renderer.getListCellRendererComponent(list, position == null ? null
				: (KeywordPosition.isPositionNotFound(position.getPosition()) ? "> " : "") + KeywordPosition.getNonTopReportPosition(position.getPosition()), index, selected, focus));
		// Starts disabled, so it must be enabled elsewhere before it can be used.
		complainButton.setEnabled(false);
		JPanel choosers = new JPanel();
		choosers.add(searchEnginesComboBox);
		choosers.add(queryComboBox);
		choosers.add(positionsComboBox);
		choosers.add(checkButton);
		choosers.add(complainButton);
		// The same constraints object is reused with a new gridy each time. This works because
		// GridBagLayout keeps its own copy of the constraints given to add. The choosers, date and
		// URL go on rows 0, 1 and 2.
		GridBagConstraints constraints = createConstants();
		add(choosers, constraints);
		constraints.gridy = 1;
		add(dateLabel, constraints);
		constraints.gridy = 2;
		add(urlLabel, constraints);
	}

	/**
	 * Each call returns a new object: column 0, row 0, horizontal weight 1, no vertical weight,
	 * anchored WEST, filling horizontally, with insets of 2 and 4 pixels.
	 */
	public static GridBagConstraints createConstants() {
		return new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 4, 2, 4), 0, 0);
	}

	/**
	 * Row 3 gets vertical weight 1 and fills both ways. The browser therefore takes all the extra
	 * height, while the rows above keep their preferred heights.
	 */
	public void addBrowserPanel(MozillaPanel browserPanel) {
		GridBagConstraints constraints = createConstants();
		constraints.gridy = 3;
		constraints.weighty = 1;
		constraints.fill = GridBagConstraints.BOTH;
		add(browserPanel, constraints);
	}

	public JComboBox<SearchEngineType> getSearchEnginesComboBox() {
		return searchEnginesComboBox;
	}

	public JComboBox<Keyword> getQueryComboBox() {
		return queryComboBox;
	}

	public JComboBox<Position> getPositionsComoBox() {
		return positionsComboBox;
	}

	public JButton getCheckButton() {
		return checkButton;
	}

	public JButton getComplainButton() {
		return complainButton;
	}

	public void setSearchEngines(SearchEngineType[] searchEngines) {
		searchEnginesComboBox.setModel(new DefaultComboBoxModel<>(searchEngines));
	}

	public void setQueries(Keyword[] queries) {
		queryComboBox.setModel(new DefaultComboBoxModel<>(queries));
	}

	/**
	 * Copies the list into an array. A non-empty DefaultComboBoxModel starts with its first
	 * element selected.
	 */
	public void setPositions(List<Position> positions) {
		positionsComboBox.setModel(new DefaultComboBoxModel<>(positions.toArray(new Position[0])));
	}

	/**
	 * While the box is not editable, JComboBox ignores an item that is not in the current model,
	 * so set the model first.
	 */
	public void setSelectedSearchEngine(SearchEngineType searchEngine) {
		searchEnginesComboBox.setSelectedItem(searchEngine);
	}

	public void setSelectedQuery(Keyword query) {
		queryComboBox.setSelectedItem(query);
	}

	public void setSelectedPositions(Position position) {
		positionsComboBox.setSelectedItem(position);
	}

	/**
	 * Formats the millisecond timestamp with the default locale's date-time style.
	 */
	public void setDate(long date) {
		dateLabel.setText(DateFormat.getDateTimeInstance().format(date));
	}

	public void setURL(String url) {
		urlLabel.setText(url);
	}
}
