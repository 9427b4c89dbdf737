/*
 * Builds a localized Swing form for configuring a Google search engine entry: interface language,
 * search languages, search country, geo location, depersonalization, safe search, custom location
 * and a name. The constructor lays every control onto the inherited builder grid and fills the
 * combo boxes from static code tables and from the country list of GoogleKeywordToolCollectorType.
 * Callers read choices through the getters, lock or unlock the editors with switchToPreview and
 * switchToAdd, and can rebuild the interface-language list with refreshLanguageModels. The static
 * initializer fills all string tables before any instance exists, so the constructor can index
 * them freely.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.CountryCodeListCellRenderer;
import com.calnobex.commons.gui.LanguageCodeListCellRenderer;
import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedComboBox;
import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedMultiLineLabel;
import com.calnobex.commons.gui.locale.LocalizedTextField;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.io.searchengine.keyword.collectors.GoogleKeywordToolCollectorType;
import com.calnobex.commons.io.searchengine.searchengines.data.GoogleSearchParameters;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.views.CountryWrapper;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Controls are stored in fields so setControlsEnabled and the getters can reach them later; the
 * name label and the trailing note are created as locals, so nothing toggles them afterwards.
 */
public class GoogleCustomSearchEnginePanelView extends LocalizedForm {
	/**
	 * Shared text table with indices 0 to 32; the constructor draws resource keys and arguments
	 * from it, and createCountryModel uses entries 0, 1 and 2 for its leading and substituted
	 * items.
	 */
	private static final String[] strings;
	/**
	 * Codes sorted by getSearchLanguages and handed to the multi-language combo box; one slot
	 * holds strings[2], the same value createCountryModel substitutes into the country list.
	 */
	private static final String[] searchLanguageCodes;
	/**
	 * Codes wrapped in CountryWrapper by createLanguageModel for the interface-language combo box;
	 * it too embeds strings[2] between its decoded entries.
	 */
	private static final String[] interfaceLanguageCodes;
	private JLabel interfaceLanguageLabel;
	private LocalizedComboBox interfaceLanguageComboBox;
	private LocalizedMultiLineLabel interfaceLanguageHint;
	private JLabel searchLanguageLabel;
	private AnyLanguageComponentComboBox searchLanguageComboBox;
	private LocalizedMultiLineLabel searchLanguageHint;
	private JLabel searchCountryLabel;
	private LocalizedComboBox searchCountryComboBox;
	private LocalizedMultiLineLabel searchCountryHint;
	private JLabel geoLocationLabel;
	private LocalizedComboBox geoLocationComboBox;
	private LocalizedMultiLineLabel geoLocationHint;
	private LocalizedCheckBox depersonalizationCheckBox;
	private JLabel safeSearchLabel;
	private LocalizedComboBox safeStatusComboBox;
	private LocalizedMultiLineLabel safeSearchHint;
	private JLabel customLocationLabel;
	private LocalizedTextField customLocationTextField;
	private LocalizedMultiLineLabel customLocationHint;
	private LocalizedTextField nameTextField;

	/**
	 * Places each item on an odd grid row from 1 to 29: bold labels go in column 1, editors in
	 * column 3, and hints span three columns from column 1 via xyw, so the even rows act as gaps.
	 */
	public GoogleCustomSearchEnginePanelView() {
		super(strings[7], strings[26], false);
		// Sets up the growing layout with the same extents the placements use, 3 columns and 29
		// rows, so changing either means updating this call as well.
		GrowingFormLayout.grow(this, 3, 29);
		this.interfaceLanguageLabel = new LocalizedLabel(new CommonsStringKey(strings[14]));
		UiUtil.setBold(this.interfaceLanguageLabel);
		this.builder.add(this.interfaceLanguageLabel, this.cc.xy(1, 1));
		// The false flag means no all-languages entry is added, so every item is a CountryWrapper
		// built from interfaceLanguageCodes, which getSelectedIntefaceLanguage depends on when it
		// casts.
		this.interfaceLanguageComboBox = new LocalizedComboBox(new CommonsStringKey(strings[12]), this.createLanguageModel(interfaceLanguageCodes, false), strings[27]);
		this.interfaceLanguageComboBox.setRenderer(new LanguageCodeListCellRenderer());
		this.builder.add(this.interfaceLanguageComboBox, this.cc.xy(3, 1));
		this.interfaceLanguageHint = new LocalizedMultiLineLabel(new CommonsStringKey(strings[5]));
		this.builder.add(this.interfaceLanguageHint, this.cc.xyw(1, 3, 3));
		this.searchLanguageLabel = new LocalizedLabel(new CommonsStringKey(strings[22]));
		UiUtil.setBold(this.searchLanguageLabel);
		this.builder.add(this.searchLanguageLabel, this.cc.xy(1, 5));
		// The search-language selector takes a plain String list instead of a model, so its items
		// are not wrapped in CountryWrapper like the interface-language entries.
		this.searchLanguageComboBox = new AnyLanguageComponentComboBox(this.getSearchLanguages());
		this.builder.add(this.searchLanguageComboBox, this.cc.xy(3, 5));
		this.searchLanguageHint = new LocalizedMultiLineLabel(new CommonsStringKey(strings[29]));
		this.builder.add(this.searchLanguageHint, this.cc.xyw(1, 7, 3));
		this.searchCountryLabel = new LocalizedLabel(new CommonsStringKey(strings[4]));
		UiUtil.setBold(this.searchCountryLabel);
		this.builder.add(this.searchCountryLabel, this.cc.xy(1, 9));
		// Search country and geo location each get their own model from createCountryModel, so a
		// selection in one box never moves the other.
		this.searchCountryComboBox = new LocalizedComboBox(new CommonsStringKey(strings[16]), this.createCountryModel(), strings[15]);
		this.searchCountryComboBox.setRenderer(new CountryCodeListCellRenderer());
		this.builder.add(this.searchCountryComboBox, this.cc.xy(3, 9));
		this.searchCountryHint = new LocalizedMultiLineLabel(new CommonsStringKey(strings[10]));
		this.builder.add(this.searchCountryHint, this.cc.xyw(1, 11, 3));
		this.geoLocationLabel = new LocalizedLabel(new CommonsStringKey(strings[28]));
		UiUtil.setBold(this.geoLocationLabel);
		this.builder.add(this.geoLocationLabel, this.cc.xy(1, 13));
		this.geoLocationComboBox = new LocalizedComboBox(new CommonsStringKey(strings[18]), this.createCountryModel(), strings[25]);
		this.geoLocationComboBox.setRenderer(new CountryCodeListCellRenderer());
		this.builder.add(this.geoLocationComboBox, this.cc.xy(3, 13));
		this.geoLocationHint = new LocalizedMultiLineLabel(new CommonsStringKey(strings[23]));
		this.builder.add(this.geoLocationHint, this.cc.xyw(1, 15, 3));
		this.depersonalizationCheckBox = new LocalizedCheckBox(new CommonsStringKey(strings[13]), strings[32]);
		// Depersonalization always starts cleared, whatever state an earlier form had.
		this.depersonalizationCheckBox.setSelected(false);
		UiUtil.setBold(this.depersonalizationCheckBox);
		this.builder.add(this.depersonalizationCheckBox, this.cc.xyw(1, 17, 3));
		// Unlike the rows above, the safe-search and custom-location hints sit above their labels
		// (rows 19 and 23 before rows 21 and 25).
		this.safeSearchHint = new LocalizedMultiLineLabel(new CommonsStringKey(strings[8]));
		this.builder.add(this.safeSearchHint, this.cc.xyw(1, 19, 3));
		this.safeSearchLabel = new LocalizedLabel(new CommonsStringKey(strings[9]));
		UiUtil.setBold(this.safeSearchLabel);
		this.builder.add(this.safeSearchLabel, this.cc.xy(1, 21));
		// The model holds the SafeStatus enum constants directly, in declaration order, so
		// getSelectedSafeSearch can cast the selection without any lookup.
		this.safeStatusComboBox = new LocalizedComboBox(new CommonsStringKey(strings[24]), new DefaultComboBoxModel(GoogleSearchParameters.SafeStatus.values()), strings[3]);
		this.safeStatusComboBox.setRenderer(new SafeStatusCellRenderer());
		this.builder.add(this.safeStatusComboBox, this.cc.xy(3, 21));
		this.customLocationHint = new LocalizedMultiLineLabel(new CommonsStringKey(strings[19]));
		this.builder.add(this.customLocationHint, this.cc.xyw(1, 23, 3));
		this.customLocationLabel = new LocalizedLabel(new CommonsStringKey(strings[17]));
		UiUtil.setBold(this.customLocationLabel);
		this.builder.add(this.customLocationLabel, this.cc.xy(1, 25));
		this.customLocationTextField = new LocalizedTextField(new CommonsStringKey(strings[31]), strings[6]);
		this.builder.add(this.customLocationTextField, this.cc.xy(3, 25));
		// This panel is configured but never added to the builder; the name label and field are
		// placed straight on the grid.
		JPanel nameLayoutPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 5));
		nameLayoutPanel.setBorder(EMPTY_BORDER);
		LocalizedLabel nameLabel = new LocalizedLabel(new CommonsStringKey(strings[11]));
		UiUtil.setBold(nameLabel);
		this.builder.add(nameLabel, this.cc.xy(1, 27));
		this.nameTextField = new LocalizedTextField(new CommonsStringKey(strings[21]), strings[20]);
		this.builder.add(this.nameTextField, this.cc.xy(3, 27));
		// Closing note spans the last row, 29, the edge that the grow call above set up.
		this.builder.add(new LocalizedMultiLineLabel(new CommonsStringKey(strings[30])), this.cc.xyw(1, 29, 3));
	}

	public LocalizedComboBox getInterfaceLanguageComboBox() {
		return this.interfaceLanguageComboBox;
	}

	/**
	 * Items come from createLanguageModel, so the selection is a CountryWrapper and its code is
	 * returned, not the text shown by the renderer.
	 */
	public String getSelectedIntefaceLanguage() {
		return ((CountryWrapper)this.interfaceLanguageComboBox.getSelectedItem()).getCode();
	}

	public AnyLanguageComponentComboBox getSearchLanguageComboBox() {
		return this.searchLanguageComboBox;
	}

	public List<String> getSelectedSearchLanguage() {
		return this.searchLanguageComboBox.getSelectedLanguages();
	}

	public LocalizedComboBox getSearchCountryComboBox() {
		return this.searchCountryComboBox;
	}

	/**
	 * The country models hold plain Strings, including the leading strings[1] entry and the
	 * strings[2] substitute, so either of these can come back from here.
	 */
	public String getSelectedSearchCountry() {
		return (String)this.searchCountryComboBox.getSelectedItem();
	}

	public LocalizedComboBox getGeoLocationComboBox() {
		return this.geoLocationComboBox;
	}

	public String getSelectedLocation() {
		return (String)this.geoLocationComboBox.getSelectedItem();
	}

	public LocalizedCheckBox getDepersonalizationCheckBox() {
		return this.depersonalizationCheckBox;
	}

	public LocalizedComboBox getSafeStatusComboBox() {
		return this.safeStatusComboBox;
	}

	public GoogleSearchParameters.SafeStatus getSelectedSafeSearch() {
		return (GoogleSearchParameters.SafeStatus)this.safeStatusComboBox.getSelectedItem();
	}

	public LocalizedTextField getCustomLocationTextField() {
		return this.customLocationTextField;
	}

	public LocalizedTextField getNameTextField() {
		return this.nameTextField;
	}

	/**
	 * Preview locks every editor except the name field, which setControlsEnabled does not touch.
	 */
	public void switchToPreview() {
		this.setControlsEnabled(false);
	}

	public void switchToAdd() {
		this.setControlsEnabled(true);
	}

	/**
	 * Labels and editors use setEnabled while the hints use setReallyEnabled; nameTextField and
	 * its label are left out, so they keep whatever state they already have.
	 */
	private void setControlsEnabled(boolean enabled) {
		this.interfaceLanguageLabel.setEnabled(enabled);
		this.interfaceLanguageHint.setReallyEnabled(enabled);
		this.interfaceLanguageComboBox.setEnabled(enabled);
		this.searchLanguageLabel.setEnabled(enabled);
		this.searchLanguageComboBox.setEnabled(enabled);
		this.searchLanguageHint.setReallyEnabled(enabled);
		this.searchCountryLabel.setEnabled(enabled);
		this.searchCountryComboBox.setEnabled(enabled);
		this.searchCountryHint.setReallyEnabled(enabled);
		this.geoLocationLabel.setEnabled(enabled);
		this.geoLocationComboBox.setEnabled(enabled);
		this.geoLocationHint.setReallyEnabled(enabled);
		this.depersonalizationCheckBox.setEnabled(enabled);
		this.safeSearchHint.setReallyEnabled(enabled);
		this.safeSearchLabel.setEnabled(enabled);
		this.safeStatusComboBox.setEnabled(enabled);
		this.customLocationHint.setReallyEnabled(enabled);
		this.customLocationLabel.setEnabled(enabled);
		this.customLocationTextField.setEnabled(enabled);
	}

	private List<String> getSearchLanguages() {
		return this.sortNames(searchLanguageCodes);
	}
	/**
	 * Arrays.asList returns a list backed by the array, so this sort reorders the static
	 * searchLanguageCodes table in place and the returned list shares that order.
	 */
	private List<String> sortNames(String[] languages) {
		List<String> list = Arrays.asList(languages);
		Collections.sort(list, new LanguageNameComparator(this));
		return list;
	}

	/**
	 * Sorts the countries by CountryNameComparator, then puts strings[1] first so it stays at the
	 * top regardless of the sort.
	 */
	private ComboBoxModel createCountryModel() {	
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		List<String> countries = GoogleKeywordToolCollectorType.getAllCountries();
		Collections.sort(countries, new CountryNameComparator());
		model.addElement(strings[1]);
		Iterator iterator = countries.iterator();

		String country;
		while(iterator.hasNext()) {
			country = (String)iterator.next();
			// The swap happens after sorting, so strings[2] takes the sorted position of the entry
			// equal to strings[0], not its own alphabetical position.
			if(country.equals(strings[0])) {
				country = strings[2];
			}

			model.addElement(country);
		}

		return model;
	}

	/**
	 * Wraps each code in a CountryWrapper; with addAll true, an ALL_LANGUAGES wrapper is added
	 * before sorting, so the comparator, not insertion order, decides where it lands.
	 */
	private ComboBoxModel createLanguageModel(String[] languages, boolean addAll) {		
		List languagesList = Arrays.asList(languages);
		ArrayList<CountryWrapper> countryWrapperArrayList = new ArrayList();
		if(addAll) {
			countryWrapperArrayList.add(new CountryWrapper(LanguageCodeListCellRenderer.ALL_LANGUAGES.getString()));
		}

		Iterator iterator = languagesList.iterator();

		while(iterator.hasNext()) {
			String languageCode = (String)iterator.next();
			countryWrapperArrayList.add(new CountryWrapper(languageCode));
		}

		// The comparator receives this view, so the order can depend on the view's current state;
		// refreshLanguageModels depends on that to re-sort.
		Collections.sort(countryWrapperArrayList, new CountryWrapperComparator(this));
		// A DefaultComboBoxModel built from an array selects its first element, so a fresh model
		// starts on the first sorted entry.
		return new DefaultComboBoxModel(countryWrapperArrayList.toArray());
	}

	/**
	 * Replaces the model outright, so the previous interface-language selection is lost and the
	 * first sorted entry becomes selected; the search-language box is not rebuilt here.
	 */
	public void refreshLanguageModels() {
		this.interfaceLanguageComboBox.setModel(this.createLanguageModel(interfaceLanguageCodes, false));
	}

	static {
		// This table must be filled before the two code tables below, because both read strings[2]
		// while they are being built.
		strings = new String[]{
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask(""))
		};
		// Embeds strings[2] so the search languages include the same value the country lists swap
		// in.
		searchLanguageCodes = new String[]{
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			strings[2],
			decode(unmask(""))
		};
		// Also embeds strings[2] among its entries, so it shows up as an interface-language choice
		// too.
		interfaceLanguageCodes = new String[]{
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")),
			strings[2],
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
			decode(unmask(""))
		};
	}

	// The string tables are stored XOR-masked; these two methods restore them.
	private static char[] unmask(String s) {
		// toCharArray returns a fresh array, so the in-place XOR below never alters the source
		// String.
		char[] chars = s.toCharArray();
		// Only a one-character input is changed here; longer inputs pass straight through, and
		// decode then also XORs that single char with key 21 at index 0.
		if(chars.length == 1) {
			chars[0] ^= 0x77;
		}
		return chars;
	}

	/**
	 * Each char is XORed with a key chosen by its index modulo 5, cycling 21, 7, 51, 5, 119; for
	 * example index 7 gives 7 % 5 = 2 and key 51, and index 10 wraps back to key 21.
	 */
	private static String decode(char[] chars) {
		int i = 0;
		while(i < chars.length) {
			int key;
			switch(i % 5) {
			case 0:
				key = 21;
				break;
			case 1:
				key = 7;
				break;
			case 2:
				key = 51;
				break;
			case 3:
				key = 5;
				break;
			default:
				key = 119;
				break;
			}
			// XOR undoes itself, so applying the same key sequence to the result would restore the
			// input array.
			chars[i] = (char)(chars[i] ^ key);
			i++;
		}
		// Interning makes equal decoded strings share one instance, so the strings[2] slot inside
		// both code tables and strings itself refer to the same object.
		return new String(chars).intern();
	}
}
