/*
 * Builds the Swing settings form for a custom Bing search engine and hands its input components to
 * callers through getters. The constructor stacks labelled rows for interface language, search
 * language, a journal checkbox panel, safe-search level, location and engine name, each followed
 * by a multi-line description. A region panel is built up front but shown only after
 * addRegionCheckBox and hidden again by removeRegionCheckBox. switchToAdd and switchToPreview flip
 * most of these components between editable and disabled. Every text key and language code comes
 * from static arrays that toXorChars and buildString produce while the class is initialised.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.LanguageCodeListCellRenderer;
import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedComboBox;
import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedMultiLineLabel;
import com.calnobex.commons.gui.locale.LocalizedTextField;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.io.searchengine.searchengines.data.BingSearchParameters;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.views.CountryWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Extends LocalizedForm, whose inherited builder and cc are used for every placement below.
 */
public class BingCustomSearchEnginePanelView extends LocalizedForm {

    /**
     * Unlike the other components this label is created in its field initializer, before the
     * constructor body runs. That works because the static stringKeys array is filled during class
     * initialisation, which finishes before any instance exists.
     */
    private JLabel interfaceLanguageLabel = new LocalizedLabel(
            new CommonsStringKey(
                    stringKeys[11]));
    /**
     * Raw combo box whose model holds CountryWrapper items built from the sorted interface
     * language codes.
     */
    private JComboBox interfaceLanguageComboBox;
    private LocalizedMultiLineLabel interfaceLanguageDescriptionLabel;
    private JLabel searchLanguageLabel;
    private AllLanguageComponentComboBox searchLanguageComboBox;
    private LocalizedMultiLineLabel searchLanguageDescriptionLabel;
    /**
     * Kept as a field because the constructor builds it without attaching it. addRegionCheckBox
     * and removeRegionCheckBox attach and detach this same instance.
     */
    private LocalizedForm regionPanel;
    private JCheckBox regionCheckBox;
    private LocalizedMultiLineLabel regionDescriptionLabel;
    private JCheckBox searchJournalCheckBox;
    private LocalizedMultiLineLabel searchJournalDescriptionLabel;
    private JLabel locationLabel;
    private JTextField locationTextField;
    private LocalizedMultiLineLabel locationDescriptionLabel;
    private JTextField nameTextField;
    private JLabel safeStatusLabel;
    private LocalizedComboBox safeStatusComboBox;
    private LocalizedMultiLineLabel safeStatusDescriptionLabel;

    /**
     * Each element goes through toXorChars and then buildString while the class initialises.
     * Static initializers run in textual order, so stringKeys is filled after this array and the
     * next one.
     */
    private static final String[] interfaceLanguages = {
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars(""))
    };

    /**
     * Sorted in place by getSearchLanguageCodes, so its element order changes after the first
     * panel is constructed.
     */
    private static final String[] searchLanguages = {
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars(""))

    };

    /**
     * The constructor reads each index from 0 to 27 exactly once, which covers every entry of this
     * array.
     */
    private static final String[] stringKeys = {
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars("")),
            buildString(toXorChars(""))
    };


    /**
     * The raw JComboBox and DefaultComboBoxModel types used below would otherwise raise unchecked
     * warnings.
     */
    @SuppressWarnings("unchecked")
    public BingCustomSearchEnginePanelView() {
        super(stringKeys[23],
                stringKeys[14],
                false);
        GrowingFormLayout.grow(this, 3, 24);
        UiUtil.setBold(interfaceLanguageLabel);
        builder.add(interfaceLanguageLabel, cc.xy(1, 1));
        // The model is built by createCountryModel, so its entries follow the order set by
        // LanguageCodeComparator.
        interfaceLanguageComboBox  = new LocalizedComboBox(new CommonsStringKey(
                stringKeys[13]), createCountryModel(), stringKeys[26]);
        interfaceLanguageComboBox.setRenderer(new LanguageCodeListCellRenderer());
        builder.add(interfaceLanguageComboBox, cc.xy(3, 1));
        interfaceLanguageDescriptionLabel = new LocalizedMultiLineLabel(
                new CommonsStringKey(
                        stringKeys[4]));
        builder.add(interfaceLanguageDescriptionLabel, cc.xyw(1, 3, 3));

        searchLanguageLabel = new LocalizedLabel(new CommonsStringKey(stringKeys[7]));
        UiUtil.setBold(searchLanguageLabel);
        builder.add(searchLanguageLabel, cc.xy(1, 5));
        // Receives the sorted search codes as a List, which is backed by the static
        // searchLanguages array.
        searchLanguageComboBox = new AllLanguageComponentComboBox(getSearchLanguageCodes());
        builder.add(searchLanguageComboBox, cc.xy(3, 5));
        searchLanguageDescriptionLabel = new LocalizedMultiLineLabel(
                new CommonsStringKey(stringKeys[5]));
        builder.add(searchLanguageDescriptionLabel, cc.xyw(1, 7, 3));

        // regional
        regionPanel = new LocalizedForm(stringKeys[19],
                stringKeys[18], false);
        GrowingFormLayout.grow(regionPanel, 3, 4);
        // A plain JCheckBox with no string key, so it has no text until addRegionCheckBox sets
        // one.
        regionCheckBox = new JCheckBox();
        UiUtil.setBold(regionCheckBox);
        // The region controls are added to regionPanel, not to builder, so they appear only while
        // that panel is attached.
        regionPanel.add(regionCheckBox, cc.xy(1, 2));
        regionDescriptionLabel = new LocalizedMultiLineLabel(
                new CommonsStringKey(
                        stringKeys[6]));
        regionPanel.add(regionDescriptionLabel, cc.xyw(1, 4, 3));

        // Held only in a local variable and attached straight away. Nothing can reach the panel
        // later, and setAllEnabled toggles only the checkbox and description inside it.
        LocalizedForm mobilePanel = new LocalizedForm(stringKeys[20],
                stringKeys[2], false);
        GrowingFormLayout.grow(mobilePanel, 3, 4);
        searchJournalCheckBox = new LocalizedCheckBox(new CommonsStringKey(
                stringKeys[3]), stringKeys[0]);
        UiUtil.setBold(searchJournalCheckBox);
        mobilePanel.add(searchJournalCheckBox, cc.xy(1, 2));
        searchJournalDescriptionLabel = new LocalizedMultiLineLabel(
                new CommonsStringKey(stringKeys[24]));
        mobilePanel.add(searchJournalDescriptionLabel, cc.xyw(1, 4, 3));
        builder.add(mobilePanel, cc.xyw(1, 10, 3));

        safeStatusLabel = new LocalizedLabel(
                new CommonsStringKey(stringKeys[27]));
        UiUtil.setBold(safeStatusLabel);
        builder.add(safeStatusLabel, cc.xy(1, 14));
        // A DefaultComboBoxModel built from an array selects its first element. A fresh panel
        // therefore shows the first SafeStatus constant until setSelectedSafeSearch is called.
        safeStatusComboBox = new LocalizedComboBox(new CommonsStringKey(
                stringKeys[17]),
                new DefaultComboBoxModel(BingSearchParameters.SafeStatus.values()),
                stringKeys[22]);
        safeStatusComboBox.setRenderer(new SafeStatusListCellRenderer());
        builder.add(safeStatusComboBox, cc.xy(3, 14));

        safeStatusDescriptionLabel = new LocalizedMultiLineLabel(new CommonsStringKey(stringKeys[25]));
        builder.add(safeStatusDescriptionLabel, cc.xyw(1, 16, 3));

        //Location
        locationLabel = new LocalizedLabel(new CommonsStringKey(stringKeys[16]));
        UiUtil.setBold(locationLabel);
        builder.add(locationLabel, cc.xy(1, 18));
        locationTextField = new LocalizedTextField(new CommonsStringKey(stringKeys[12]),
                stringKeys[1]);
        builder.add(locationTextField, cc.xy(3, 18));
        locationDescriptionLabel = new LocalizedMultiLineLabel(new CommonsStringKey(stringKeys[21]));
        builder.add(locationDescriptionLabel, cc.xyw(1, 20, 3));

        //Custom Search Engine Name
        LocalizedLabel customSearchEngineNameLabel = new LocalizedLabel(new CommonsStringKey(stringKeys[15]));
        UiUtil.setBold(customSearchEngineNameLabel);
        builder.add(customSearchEngineNameLabel, cc.xy(1, 22));

        // Neither this field nor its label and description appear in setAllEnabled, so preview
        // mode leaves the name row as it is.
        nameTextField = new LocalizedTextField(new CommonsStringKey(stringKeys[8]), stringKeys[9]);
        builder.add(nameTextField, cc.xy(3, 22));

        LocalizedMultiLineLabel description = new LocalizedMultiLineLabel(new CommonsStringKey(stringKeys[10]));
        builder.add(description, cc.xyw(1, 24, 3));
    }

    private DefaultComboBoxModel createCountryModel() {
        // The flag is read once, before the loop. When it is true the loop stops after the first
        // code, and the model holds a single CountryWrapper.
        boolean breakFlag = MessageDialogProvider.breakFlag;
        List<CountryWrapper> languages = new ArrayList<CountryWrapper>();
        for (String code : getInterfaceLanguageCodes()) {
            languages.add(new CountryWrapper(code));
            if (breakFlag) {
                break;
            }
        }
        // toArray yields an Object array, which goes to the raw DefaultComboBoxModel constructor.
        return new DefaultComboBoxModel(languages.toArray());
    }

    /**
     * Get the interface language codes, sorted.
     *
     * @return language codes list
     */
    private List<String> getInterfaceLanguageCodes() {
        return sortLanguages(interfaceLanguages);
    }

    /**
     * Get the search language codes, sorted.
     *
     * @return language codes list
     */
    private List<String> getSearchLanguageCodes() {
        return sortLanguages(searchLanguages);
    }

    /**
     * Arrays.asList returns a fixed-size view backed by the given array. The sort therefore
     * reorders the shared static array itself, and add or remove on the returned list throws
     * UnsupportedOperationException. Each new panel sorts the already sorted array again with a
     * new LanguageCodeComparator bound to that panel.
     */
    private List<String> sortLanguages(String[] languages) {
        List<String> languageList = Arrays.asList(languages);
        Collections.sort(languageList,
                new LanguageCodeComparator(this));
        return languageList;
    }

    public JComboBox getInterfaceLanguageComboBox() {
        return interfaceLanguageComboBox;
    }

    public AllLanguageComponentComboBox getSearchLanguageComboBox() {
        return searchLanguageComboBox;
    }

    public JCheckBox getRegionCheckBox() {
        return regionCheckBox;
    }


    public JCheckBox getSearchJournalCheckBox() {
        return searchJournalCheckBox;
    }

    public JTextField getNameTextField() {
        return nameTextField;
    }

    public JTextField getLocationTextField() {
        return locationTextField;
    }

    public LocalizedMultiLineLabel getLocationDescriptionLabel() {
        return locationDescriptionLabel;
    }

    /**
     * Re-enables every component that setAllEnabled covers, so the form can be edited.
     */
    public void switchToAdd() {
        setAllEnabled(true);
    }

    /**
     * Disables the same components for read-only display. The name row and the titled panels keep
     * their current state.
     */
    public void switchToPreview() {
        setAllEnabled(false);
    }

    /**
     * The multi-line labels and the search language combo are switched through their own
     * setReallyEnabled and setReallyEnable methods instead of setEnabled. Plain labels,
     * checkboxes, text fields and the other combos use the standard setEnabled.
     */
    private void setAllEnabled(boolean enabled) {
        interfaceLanguageLabel.setEnabled(enabled);
        interfaceLanguageComboBox.setEnabled(enabled);
        interfaceLanguageDescriptionLabel.setReallyEnabled(enabled);
        searchLanguageLabel.setEnabled(enabled);
        searchLanguageComboBox.setReallyEnable(enabled);
        searchLanguageDescriptionLabel.setReallyEnabled(enabled);
        regionCheckBox.setEnabled(enabled);
        regionDescriptionLabel.setReallyEnabled(enabled);
        searchJournalCheckBox.setEnabled(enabled);
        searchJournalDescriptionLabel.setReallyEnabled(enabled);
        locationLabel.setEnabled(enabled);
        locationTextField.setEnabled(enabled);
        locationDescriptionLabel.setReallyEnabled(enabled);
        safeStatusLabel.setEnabled(enabled);
        safeStatusComboBox.setEnabled(enabled);
        safeStatusDescriptionLabel.setReallyEnabled(enabled);
    }

    /**
     * Puts the given text on the region checkbox and attaches regionPanel at the cc.xyw(1, 8, 3)
     * slot, which the constructor leaves unused. revalidate and repaint are needed because the
     * panel is already showing and its layout must be computed again.
     */
    public void addRegionCheckBox( String rawCompanyName) {
        regionCheckBox.setText(rawCompanyName);
        builder.add(regionPanel, cc.xyw(1, 8, 3));
        revalidate();
        repaint();
    }

    /**
     * Detaches regionPanel from this form. The checkbox keeps its text and selection, so a later
     * addRegionCheckBox shows it in the same state apart from the new text.
     */
    public void removeRegionCheckBox() {
        remove(regionPanel);
        revalidate();
        repaint();
    }

    /**
     * The cast holds because the model contains only SafeStatus constants. With no selection,
     * getSelectedItem returns null and so does this method.
     */
    public BingSearchParameters.SafeStatus getSelectedSafeSearch(){
        return (BingSearchParameters.SafeStatus)safeStatusComboBox.getSelectedItem();
    }

    /**
     * DefaultComboBoxModel selects an item only if it is in the model, so a value outside
     * SafeStatus.values() leaves the selection unchanged.
     */
    public void setSelectedSafeSearch(BingSearchParameters.SafeStatus safeSearch){
        safeStatusComboBox.setSelectedItem(safeSearch);
    }

    public LocalizedComboBox getSafeStatusComboBox() {
        return safeStatusComboBox;
    }

    public JLabel getLocationLabel() {
        return locationLabel;
    }

    // a one-char string gets its char masked
    private static char[] toXorChars(String str) {
        // Works on the char array returned by toCharArray, so the caller's String is left
        // untouched.
        char[] chars = str.toCharArray();
        int length;
        do {
            length = chars.length;
            // Any length other than exactly 1, including 0, returns the array unchanged on the
            // first pass, so the loop body runs once.
            if (length != 1) {
                return chars;
            }
        } while (length == 0);
        // Only a one-char input gets here. Its char is XORed with 0x67 before buildString applies
        // its own key to it.
        chars[0] ^= 0x67;
        return chars;
    }

    /**
     * XORs each char with a key that cycles every five positions, then returns the interned
     * result. For example, index 7 gives 7 % 5 = 2, so the key is 0x76. An empty array returns an
     * empty interned string without entering the switch.
     */
    private static String buildString(char[] chars) {
        int length = chars.length;
        int index = 0;
        // a one-char array is decoded once before the bounds check
        boolean checkBounds = length != 1;
        while (true) {
            if (checkBounds && length <= index) {
                // intern gives one shared String per distinct value, so equal keys across the
                // arrays are the same object.
                return new String(chars).intern();
            }
            int key;
            // Positions 0 to 3 of each group of five use fixed keys, and position 4 falls through
            // to 0x67, the same mask that toXorChars uses.
            switch (index % 5) {
                case 0: key = 0x7a; break;
                case 1: key = 0x28; break;
                case 2: key = 0x76; break;
                case 3: key = 0x14; break;
                default: key = 0x67;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
            // From the second pass on, the bounds check always runs, so a one-char array is
            // decoded exactly once.
            checkBounds = true;
        }
    }
}
