/*
 * Settings form for rank checking. It holds an analyzer-method combo box with a description text
 * below it, a check box for using other methods, a positions-limit spinner and two further check
 * boxes. The names and descriptions come from two parallel arrays indexed by AnalyzerMethodType
 * ordinal. Changing the description is up to the caller: setAnalyzerMethodDescription swaps the
 * text for a given type, and the combo box's items must be AnalyzerMethodType values for the
 * renderer to work.
 */
package com.calnobex.ranktracker.views;

import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedMultiLineLabel;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.ranktracker.data.AnalyzerMethodType;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class RankCheckingPrecisionPropertyView extends LocalizedForm {

	/**
	 * Indexed by AnalyzerMethodType.ordinal() in both the renderer and
	 * setAnalyzerMethodDescription. Both arrays must keep the enum's order and hold an entry for
	 * every constant, or a lookup throws ArrayIndexOutOfBoundsException.
	 */
	private static final StringKey[] NAMES = {new RankTrackerStringKey("Successive"),
			new RankTrackerStringKey("Approximate position"), new RankTrackerStringKey("Last known position")};
	private static final StringKey[] DESCRIPTIONS = {
			new RankTrackerStringKey("Reads the result pages one after another from the top. The most precise method, and the slowest."),
			new RankTrackerStringKey("Reads as many results a page as the engine gives: the fastest method. Other methods may then check the positions within the top 100."),
			new RankTrackerStringKey("Searches around the site's last known position; without one, from the top.")};

	private final JComboBox analyzerMethodComboBox = new JComboBox();
	/**
	 * Starts with the first description, matching the first method, until
	 * setAnalyzerMethodDescription is called.
	 */
	private final LocalizedMultiLineLabel descriptionLabel = new LocalizedMultiLineLabel(DESCRIPTIONS[0]);
	private final LocalizedCheckBox useOtherMethods = new LocalizedCheckBox(new RankTrackerStringKey("Use other methods within the top 100"), "useOtherMethodsCheckBox");
	/**
	 * Initial value 100, range 10 to 1000, step 10.
	 */
	private final JSpinner positionsLimitSpinner = new JSpinner(new SpinnerNumberModel(100, 10, 1000, 10));
	private final LocalizedCheckBox useUniversalSearch = new LocalizedCheckBox(new RankTrackerStringKey("Count universal search results (news, images, places ...)"), "useUniversalSearchCheckBox");
	private final LocalizedCheckBox trackMultiplePositions = new LocalizedCheckBox(new RankTrackerStringKey("Track multiple positions of the site"), "trackMultiplePositionsCheckBox");

	public RankCheckingPrecisionPropertyView() {
		// Three columns: label, a 4dlu gap, and a growing field. Content sits on the odd rows 1 to
		// 11, with 8dlu gaps before the limit row and the universal-search row.
		super("pref, 4dlu, pref:grow", "pref, 4dlu, pref, 4dlu, pref, 8dlu, pref, 8dlu, pref, 4dlu, pref", true);
		// a hidden check box keeps its row
		((FormLayout) getLayout()).setHonorsVisibility(false);
		analyzerMethodComboBox.setName("analyzerMethodComboBox");
		analyzerMethodComboBox.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
				// A null entry renders as an empty string. Any other value is cast to
				// AnalyzerMethodType and shown by its localized name.
				String name = value == null ? "" : NAMES[((AnalyzerMethodType) value).ordinal()].getString();
				return super.getListCellRendererComponent(list, name, index, selected, focused);
			}
		});
		// The 40 columns and 3 rows fix the label's size, so switching to a longer or shorter
		// description does not resize the form.
		descriptionLabel.setColumns(40);
		descriptionLabel.setRows(3);
		positionsLimitSpinner.setName("positionsLimitSpinner");
		builder.add(new LocalizedLabel(new RankTrackerStringKey("Analyzer method:")), cc.xy(1, 1));
		builder.add(analyzerMethodComboBox, cc.xy(3, 1));
		builder.add(descriptionLabel, cc.xyw(1, 3, 3));
		builder.add(useOtherMethods, cc.xyw(1, 5, 3));
		builder.add(new LocalizedLabel(new RankTrackerStringKey("Positions limit:")), cc.xy(1, 7));
		// Aligned left and centred so the spinner keeps its preferred width instead of filling
		// column 3.
		builder.add(positionsLimitSpinner, cc.xy(3, 7, "left, center"));
		builder.add(useUniversalSearch, cc.xyw(1, 9, 3));
		builder.add(trackMultiplePositions, cc.xyw(1, 11, 3));
	}

	/**
	 * Looks up the text by the type's ordinal; a null type throws NullPointerException.
	 */
	public void setAnalyzerMethodDescription(AnalyzerMethodType type) {
		descriptionLabel.setText(DESCRIPTIONS[type.ordinal()].getString());
	}

	public JComboBox getAnalyzerMethodComboBox() {
		return analyzerMethodComboBox;
	}

	public JSpinner getPositionsLimitSpinner() {
		return positionsLimitSpinner;
	}

	public LocalizedCheckBox getUseOtherMethods() {
		return useOtherMethods;
	}

	public LocalizedCheckBox getUseUniversalSearch() {
		return useUniversalSearch;
	}

	public LocalizedCheckBox getTrackMultiplePositions() {
		return trackMultiplePositions;
	}
}
