/*
 * Builds a form for setting up a custom search engine: a country combo box, a language chooser, a
 * safe-search filter combo box, a name field and an optional row of region radio buttons, each
 * with hint labels. The constructor lays out the fixed rows, while addRegionsPanel and
 * removeRegionsPanel add or take away the region row at the top later. Callers read and drive the
 * widgets through the getters, and switchToAdd or switchToPreview turns editing on or off. All
 * label texts, countries and languages come from static arrays filled at class load by an XOR
 * decode step, so they exist before any instance is built.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.CountryCodeListCellRenderer;
import com.calnobex.commons.gui.locale.LocalizedComboBox;
import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedMultiLineLabel;
import com.calnobex.commons.gui.locale.LocalizedRadioButton;
import com.calnobex.commons.gui.locale.LocalizedTextField;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.io.searchengine.searchengines.data.YahooSearchParameters;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class YahooCustomSearchEnginePanelView extends LocalizedForm {

   
    private final LocalizedLabel filterLabel;
    private JLabel countryLabel;
    private JComboBox countryComboBox;
    private LocalizedMultiLineLabel countryHint;
    private JLabel languagesLabel;
    private LocalizedMultiLineLabel languagesHint;
    private JComboBox filterComboBox;
    private final LocalizedMultiLineLabel filterNote;

    /**
     * A GridLayout with zero rows and one column stacks one component per row: the description
     * label first, then the buttons panel that addRegionsPanel adds.
     */
    private JPanel regionsPanel = new JPanel(new GridLayout(0, 1));
    private JPanel regionsButtonsPanel;
    private LocalizedMultiLineLabel descriptionLabel;

    private JTextField nameTextField;
    private AllLanguageComponentComboBox languagesComboBox;
    /**
     * Holds only the buttons built from the regions list; the custom region button is kept apart,
     * so a button's index here matches its position in the list given to addRegionsPanel.
     */
    private List<JRadioButton> regionsRadioButtons = new ArrayList<JRadioButton>();

    private JRadioButton customRegionRadioButton;

    /**
     * Labels go in column 1 and inputs in column 3, with hints spanning columns 1 to 3, on rows 3
     * to 13; row 1 stays empty until addRegionsPanel places the regions panel there.
     */
    public YahooCustomSearchEnginePanelView() {
        super(strings[8], strings[1], false);
        GrowingFormLayout.grow(this, 3, 13);
        this.descriptionLabel = new LocalizedMultiLineLabel(new CommonsStringKey(strings[12]));
        regionsPanel.add(this.descriptionLabel, strings[7]);

        // Created here but joins a button group and a panel only when addRegionsPanel runs.
        this.customRegionRadioButton = new LocalizedRadioButton(new CommonsStringKey(strings[11]), strings[9]);

        this.countryLabel = new LocalizedLabel(new CommonsStringKey(strings[6]));
        UiUtil.setBold(this.countryLabel);
        builder.add(countryLabel, cc.xy(1, 3));
        // The model's first entry is the extra item inserted by createCountryModel, so selection
        // index 0 is not a country.
        this.countryComboBox = new LocalizedComboBox(new CommonsStringKey(strings[5]), createCountryModel(), strings[18]);
        this.countryComboBox.setRenderer(new CountryCodeListCellRenderer());
        builder.add(countryComboBox, cc.xy(3, 3));
        countryHint = new LocalizedMultiLineLabel(new CommonsStringKey(strings[3]));
        builder.add(countryHint, cc.xyw(1, 5, 3));

        languagesLabel = new LocalizedLabel(new CommonsStringKey(strings[19]));
        UiUtil.setBold(languagesLabel);
        builder.add(languagesLabel, cc.xy(1, 7));
        this.languagesComboBox = new AllLanguageComponentComboBox(sortedLanguages());
        builder.add(languagesComboBox, cc.xy(3, 7));
        languagesHint = new LocalizedMultiLineLabel(new CommonsStringKey(strings[14]));
        builder.add(languagesHint, cc.xyw(1, 8, 3));

        // The safe-search controls sit in their own nested form, which then fills a single cell
        // spanning columns 1 to 3 on row 9.
        LocalizedForm safeSearchPanel = new LocalizedForm(strings[0], strings[10], false);
        GrowingFormLayout.grow(safeSearchPanel, 4, 4);
        {
            this.filterLabel = new LocalizedLabel(new CommonsStringKey(strings[4]));
            UiUtil.setBold(this.filterLabel);
            safeSearchPanel.add(this.filterLabel, cc.xy(1, 2));

            // Lists every SafeFilter constant in declaration order.
            this.filterComboBox = new JComboBox<YahooSearchParameters.SafeFilter>(
                    new DefaultComboBoxModel<YahooSearchParameters.SafeFilter>(YahooSearchParameters.SafeFilter.values()));
            this.filterComboBox.setRenderer(new SafeFilterRenderer());
            safeSearchPanel.add(this.filterComboBox, cc.xy(3, 2));
            this.filterNote = new LocalizedMultiLineLabel(new CommonsStringKey(strings[16]));
            safeSearchPanel.add(this.filterNote, cc.xyw(1, 4, 4));
        }
        builder.add(safeSearchPanel, cc.xyw(1, 9, 3));
        LocalizedLabel name = new LocalizedLabel(new CommonsStringKey(strings[15]));
        UiUtil.setBold(name);
        builder.add(name, cc.xy(1, 11));
        this.nameTextField = new LocalizedTextField(new CommonsStringKey(strings[17]), strings[13]);
        builder.add(this.nameTextField, cc.xy(3, 11));

        builder.add(new LocalizedMultiLineLabel(new CommonsStringKey(strings[2])), cc.xyw(1, 13, 3));
    }

    /**
     * Arrays.asList is backed by the static languages array, so the sort reorders that shared
     * array in place and the returned list is a view over it.
     */
    private List<String> sortedLanguages() {
        List<String> results = Arrays.asList(this.languages);
        Collections.sort(results, new LanguageComparator());
        return results;
    }


    public JComboBox getCountryComboBox() {
        return countryComboBox;
    }

    public AllLanguageComponentComboBox getLanguagesComponent() {
        return this.languagesComboBox;
    }

    public JTextField getNameTextField() {
        return nameTextField;
    }

    public JComboBox getFilterComboBox() {
        return filterComboBox;
    }

    /**
     * Out-of-range indexes, including the -1 that getSelectedRegionIndex can return, are ignored
     * and leave the selection unchanged.
     */
    public void setSelectedRegionIndex(int index) {
        if (index >= 0 && this.regionsRadioButtons.size() > index) this.regionsRadioButtons.get(index).setSelected(true);
    }

    /**
     * Returns the position of the first selected region button, or -1 when none is selected or the
     * custom button is, since it is not in the list; with three regions and the second selected, i
     * goes 0, 1 and 1 is returned.
     */
    public int getSelectedRegionIndex() {
        int i = -1;
        for (JRadioButton radioButton : this.regionsRadioButtons) {
            i++;
            if (radioButton.isSelected()) return i;
        }

        return -1;
    }

    /**
     * Can be called repeatedly: the first call creates the buttons panel, and later calls detach
     * and empty it before rebuilding. A new ButtonGroup makes the region buttons and the custom
     * button mutually exclusive; an empty list leaves only the custom button.
     */
    public void addRegionsPanel(List<String> regions) {
        this.regionsRadioButtons.clear();
        if (this.regionsButtonsPanel == null) {
            this.regionsButtonsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        } else {
            this.regionsPanel.remove(this.regionsButtonsPanel);
            this.regionsButtonsPanel.removeAll();
        }

        ButtonGroup buttonGroup = new ButtonGroup();
        for (String region : regions) {
            JRadioButton radioButton = new JRadioButton(region);
            UiUtil.setBold(radioButton);
            buttonGroup.add(radioButton);
            this.regionsRadioButtons.add(radioButton);
            this.regionsButtonsPanel.add(radioButton);
        }

        UiUtil.setBold(this.customRegionRadioButton);
        buttonGroup.add(this.customRegionRadioButton);
        this.regionsButtonsPanel.add(this.customRegionRadioButton);
        this.regionsPanel.add(this.regionsButtonsPanel, strings[21]);
        // The panel goes into the row 1 that the constructor left free, and revalidate and repaint
        // make the change visible on a form that may already be showing.
        builder.add(this.regionsPanel, cc.xyw(1, 1, 3));
        this.revalidate();
        this.repaint();
    }

    /**
     * Clearing the list makes getSelectedRegionIndex return -1 and switchRegionsPanel touch only
     * the custom button until addRegionsPanel runs again.
     */
    public void removeRegionsPanel() {
        this.regionsRadioButtons.clear();
        this.remove(this.regionsPanel);
        this.revalidate();
        this.repaint();
    }

    public List<JRadioButton> getRegionsRadioButtons() {
        return regionsRadioButtons;
    }

    public JRadioButton getCustomRegionRadioButton() {
        return customRegionRadioButton;
    }

    public void switchToAdd() {
        setEditable(true);
    }

    public void switchToPreview() {
        setEditable(false);
    }

	/**
	 * switchToAdd passes true and switchToPreview passes false; the two public switch methods
	 * called here can also be used alone to toggle just the country and language group or just the
	 * region buttons. The name field is not touched.
	 */
	private void setEditable(boolean editable) {
        this.descriptionLabel.setReallyEnabled(editable);
        this.filterNote.setReallyEnabled(editable);
        this.filterComboBox.setEnabled(editable);

        switchCustomParametersPanel(editable);
        switchRegionsPanel(editable);
    }

    public void switchCustomParametersPanel(boolean editable) {
        countryLabel.setEnabled(editable);
        countryComboBox.setEnabled(editable);
        countryHint.setReallyEnabled(editable);
        languagesLabel.setEnabled(editable);
        languagesComboBox.setReallyEnable(editable);
        languagesHint.setReallyEnabled(editable);
    }

    public void switchRegionsPanel(boolean editable) {
        for (JRadioButton radioButton : this.regionsRadioButtons) {
            radioButton.setEnabled(editable);
        }
        this.customRegionRadioButton.setEnabled(editable);
    }

    /**
     * Sorts the static countries array in place through the list view, then inserts strings[20] at
     * index 0, so the k-th sorted country sits at model index k+1.
     */
    private DefaultComboBoxModel createCountryModel() {
        List<String> results = Arrays.asList(this.countries);
        Collections.sort(results, new CountryComparator());

        DefaultComboBoxModel model = new DefaultComboBoxModel(results.toArray());

        model.insertElementAt(strings[20], 0);

        return model;
    }

    /**
     * Natural String order by UTF-16 code unit, so case matters: "Zeta" sorts before "alpha"
     * because 'Z' (90) is less than 'a' (97).
     */
    private class LanguageComparator implements Comparator<String> {
        @Override
        public int compare(String first, String second) {
            return first.compareTo(second);
        }
    }

    /**
     * Same case-sensitive natural order as LanguageComparator.
     */
    private class CountryComparator implements Comparator<String> {
        @Override
        public int compare(String first, String second) {
            return first.compareTo(second);
        }
    }

    // Renders the safe-search filter values in the filter combo box
    private static class SafeFilterRenderer extends DefaultListCellRenderer {
    }

    /**
     * Entries are picked by position in the constructor, addRegionsPanel and createCountryModel,
     * so reordering them changes which text each widget gets.
     */
    private static final String[] strings;

    private static final String[] countries;

    private static final String[] languages;

    static {
        // Runs once at class load; each decoded array keeps the length of its literal.
        strings = decode(new String[]{
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", ""
        });
        countries = decode(new String[]{
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", ""
        });
        languages = decode(new String[]{
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", ""
        });
    }

    /**
     * Decodes element by element into a new array of the same length, leaving the input array
     * unchanged.
     */
    private static String[] decode(String[] encoded) {
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = decode(encoded[index]);
        }
        return decoded;
    }

    // XOR with a five-byte repeating key; single-char strings get an extra mask on their only char
    private static String decode(String encoded) {
        final char[] chars = encoded.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x6e;
        }
        // The key depends on position mod 5: character index 7 gives 7 % 5 = 2 and key 20, and
        // index 10 wraps back to key 23. A one-character string is XORed with both 0x6e and 23.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 23;
                    break;
                case 1:
                    key = 18;
                    break;
                case 2:
                    key = 20;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 110;
                    break;
            }
            chars[i] ^= key;
        }
        // intern returns the canonical instance, so equal decoded strings share one object; an
        // empty input gives an empty result.
        return new String(chars).intern();
    }
}
