/*
 * Runs a dialog that either defines a new custom search engine or shows an existing one read-only.
 * Three form panels, one per engine family, sit in a card layout switched by the family combo box.
 * The combo's selected index, 0, 1 or 2, also picks which name field and which query-parameter
 * controls are read. In create mode, collectData builds a new SearchEngineType from the name and
 * the non-empty control values, keyed by parameter name. For preview, setPreviewedSearchEngine
 * must be called before start; start then fills the controls from the engine's parameters and
 * disables the family and name fields.
 */
package com.calnobex.commons.application.modules.io.searchengine.controllers;

import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.application.views.BingCustomSearchEnginePanelView;
import com.calnobex.commons.application.views.GoogleCustomSearchEnginePanelView;
import com.calnobex.commons.application.views.YahooCustomSearchEnginePanelView;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkCancelDialogController;
import com.calnobex.commons.views.CountryWrapper;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CustomSearchEngineDialogController extends OkCancelDialogController {

	/**
	 * Order matters: index i here must match card name i, the name-field list in getNameTextField
	 * and the branches of getChoices.
	 */
	private static final SearchEngineType[] FAMILIES = {SearchEngineList.GOOGLE, SearchEngineList.YAHOO, SearchEngineList.BING};
	private final JComboBox<SearchEngineType> familyComboBox = new JComboBox<SearchEngineType>(FAMILIES);
	private final CardLayout cards = new CardLayout();
	private final JPanel forms = new JPanel(cards);
	private final GoogleCustomSearchEnginePanelView google = new GoogleCustomSearchEnginePanelView();
	private final YahooCustomSearchEnginePanelView yahoo = new YahooCustomSearchEnginePanelView();
	private final BingCustomSearchEnginePanelView bing = new BingCustomSearchEnginePanelView();
	/**
	 * Holds the previewed engine in preview mode, or the engine built by collectData after OK; it
	 * is null before either.
	 */
	private SearchEngineType engine;
	/**
	 * True only after setPreviewedSearchEngine; it switches start, addButtons, validate and
	 * collectData to their read-only behaviour.
	 */
	private boolean preview;

	public CustomSearchEngineDialogController() {
		super(new CommonsStringKey("Custom search engine"), "customSearchEngineDialog");
	}

	public void setPreviewedSearchEngine(SearchEngineType engine) {
		this.engine = engine;
		preview = true;
	}

	public SearchEngineType getSearchEngineType() {
		return engine;
	}

	protected void start() {
		super.start();
		forms.add(google, "0");
		forms.add(yahoo, "1");
		forms.add(bing, "2");
		familyComboBox.setName("engineFamily");
		// The card names are the index strings "0" to "2", so selecting index 1 shows the yahoo
		// panel; this listener also fires when start selects a family below.
		familyComboBox.addActionListener(e -> cards.show(forms, String.valueOf(familyComboBox.getSelectedIndex())));
		((Container) getContainer()).add(familyComboBox, BorderLayout.NORTH);
		((Container) getContainer()).add(forms, BorderLayout.CENTER);
		if (preview) {
			for (SearchEngineType family : FAMILIES) {
				// Matches by major type, so an engine of any family member selects that family's
				// entry.
				if (family.getMajorType().equals(engine.getMajorType())) {
					familyComboBox.setSelectedItem(family);
				}
			}
			familyComboBox.setEnabled(false);
			// The name field is looked up after the combo is set, so it belongs to the engine's
			// family panel.
			getNameTextField().setText(engine.getName());
			getNameTextField().setEnabled(false);
			for (Map.Entry<String, JComponent> choice : getChoices().entrySet()) {
				String value = engine.getParameters().get(choice.getKey());
				// A parameter absent from the engine leaves its control at its default.
				if (value == null) {
					continue;
				}
				// Any stored value ticks a button, because collectData stores a button's value
				// only when it is ticked.
				if (choice.getValue() instanceof JTextField) {
					((JTextField) choice.getValue()).setText(value);
				} else if (choice.getValue() instanceof AbstractButton) {
					((AbstractButton) choice.getValue()).setSelected(true);
				} else {
					// The remaining controls are treated as combo boxes. Items are compared by
					// country code for CountryWrapper items and by string form otherwise; if
					// several items match, the last one stays selected.
					JComboBox<?> comboBox = (JComboBox<?>) choice.getValue();
					for (int i = 0; i < comboBox.getItemCount(); i++) {
						if (value.equals(value(comboBox.getItemAt(i)))) {
							comboBox.setSelectedIndex(i);
						}
					}
				}
			}
			google.switchToPreview();
			yahoo.switchToPreview();
			bing.switchToPreview();
		}
	}

	/**
	 * Preview offers only OK, since collectData saves nothing in that mode.
	 */
	protected void addButtons() {
		if (preview) {
			addOkButton();
		} else {
			super.addButtons();
		}
	}

	private JTextField getNameTextField() {
		// Returns the name field of the panel at the combo's selected index.
		return Arrays.asList(google.getNameTextField(), yahoo.getNameTextField(), bing.getNameTextField()).get(familyComboBox.getSelectedIndex());
	}

	/**
	 * Maps each query-parameter name to the control that edits it for the current family. The
	 * LinkedHashMap keeps insertion order, so controls are read in a fixed order.
	 */
	private Map<String, JComponent> getChoices() {
		Map<String, JComponent> choices = new LinkedHashMap<String, JComponent>();
		if (familyComboBox.getSelectedIndex() == 0) {
			choices.put("hl", google.getInterfaceLanguageComboBox());
			choices.put("lr", google.getSearchLanguageComboBox());
			choices.put("cr", google.getSearchCountryComboBox());
			choices.put("gl", google.getGeoLocationComboBox());
			choices.put("pws", google.getDepersonalizationCheckBox());
			choices.put("safe", google.getSafeStatusComboBox());
			choices.put("near", google.getCustomLocationTextField());
		} else if (familyComboBox.getSelectedIndex() == 1) {
			choices.put("vc", yahoo.getCountryComboBox());
			choices.put("vl", yahoo.getLanguagesComponent());
			choices.put("vm", yahoo.getFilterComboBox());
		} else {
			choices.put("setlang", bing.getInterfaceLanguageComboBox());
			choices.put("lang", bing.getSearchLanguageComboBox());
			choices.put("adlt", bing.getSafeStatusComboBox());
			choices.put("loc", bing.getLocationTextField());
		}
		return choices;
	}

	private static String value(Object item) {
		return item instanceof CountryWrapper ? ((CountryWrapper) item).getCode() : String.valueOf(item);
	}

	protected void validate() throws LocalizedValidationException {
		// Skipped in preview, where the name field is disabled and already filled.
		if (!preview && getNameTextField().getText().trim().isEmpty()) {
			throw new LocalizedValidationException(new CommonsStringKey("Enter the engine's name."), getNameTextField());
		}
	}

	protected void collectData() {
		if (!preview) {
			SearchEngineType family = FAMILIES[familyComboBox.getSelectedIndex()];
			// The id is "custom" followed by the current time in milliseconds.
			engine = new SearchEngineType("custom" + System.currentTimeMillis(), getNameTextField().getText().trim(), family.getMajorType(), true, true, true);
			for (Map.Entry<String, JComponent> choice : getChoices().entrySet()) {
				// a ticked tick box (Google's depersonalised search) is sent as pws=0
				String value = choice.getValue() instanceof JTextField ? ((JTextField) choice.getValue()).getText().trim()
						: choice.getValue() instanceof AbstractButton ? (((AbstractButton) choice.getValue()).isSelected() ? "0" : "")
						: value(((JComboBox<?>) choice.getValue()).getSelectedItem());
				// Empty values are not stored, so an unticked box, a blank text field or an item
				// whose string form is empty leaves that parameter unset.
				if (!value.isEmpty()) {
					engine.getParameters().put(choice.getKey(), value);
				}
			}
		}
	}
}
