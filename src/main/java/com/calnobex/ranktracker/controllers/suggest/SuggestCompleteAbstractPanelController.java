/*
 * Base for wizard pages that show the suggested keywords in a selectable table and let the user
 * keep a subset. refreshData copies the suggestions from KeywordSuggestInfoProvider into the table
 * and then selects all rows or none, as the subclass decides. validate refuses to continue while
 * no row is selected. The page cannot go back, may end the wizard and blocks workspace changes.
 * createView must run before refreshData, validate or getCustomizableTable, since all three go
 * through suggestPanelView.
 */
package com.calnobex.ranktracker.controllers.suggest;

import com.calnobex.commons.application.modules.io.searchengine.controllers.KeywordSuggestInfoProvider;
import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.gui.ctable.AbstractCustomizableTable;
import com.calnobex.commons.gui.ctable.CustomizableTableInfoProvider;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.gui.ctable.filter.quicksearch.controllers.QuickSearchLayinController;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SuggestedKeyword;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.validation.ValidationException;
import com.calnobex.ranktracker.gui.SuggestKeywordTable;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.calnobex.ranktracker.views.suggest.SuggestCompletePanelView;

import java.util.ArrayList;
import java.util.List;

public abstract class SuggestCompleteAbstractPanelController extends WizardPanelController implements CustomizableTableInfoProvider<SuggestedKeyword> {
	/**
	 * Protected so that subclasses can read the table when they collect their data; it is null
	 * until createView runs.
	 */
	protected SuggestCompletePanelView suggestPanelView;
	/**
	 * Message key for the empty-selection error raised in validate.
	 */
	private static final String VALIDATION_KEY;

	// Decodes the validation message string key.
	static {
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		boolean decode = length == 1;
		while (true) {
			if (decode) {
				do {
					int key;
					switch (index % 5) {
						case 0:
							key = 38;
							break;
						case 1:
							key = 115;
							break;
						case 2:
							key = 36;
							break;
						case 3:
							key = 99;
							break;
						default:
							key = 25;
							break;
					}
					chars[index] = (char) (chars[index] ^ key);
					index++;
				} while (length == 0);
				decode = false;
				continue;
			}
			if (length <= index) {
				VALIDATION_KEY = new String(chars).intern();
				break;
			}
			decode = true;
		}
	}

	@Override
	protected boolean canGoBack() {
		return false;
	}

	@Override
	protected boolean isCanBeFinal(boolean last) {
		return true;
	}

	@Override
	protected LocalizedPanel createView() {
		this.suggestPanelView = new SuggestCompletePanelView(this);
		this.suggestPanelView.getSelectAllButton().addActionListener(new SelectAllActionListener(this));
		this.suggestPanelView.getSelectNoneButton().addActionListener(new SelectNoneActionListener(this));

		return this.suggestPanelView;
	}

	@Override
	protected void initController() throws Exception {
		// The quick search sub-controller gets a container built with this controller, which also
		// acts as the CustomizableTableInfoProvider for the table.
		createSubController(QuickSearchLayinController.class, new QuickSearchLayinContainer(this));
	}

	@Override
	protected void refreshData() throws Exception {
		KeywordSuggestInfoProvider keywordSuggestInfoProvider = getProvider(KeywordSuggestInfoProvider.class);
		// Copying into a new list means the table never holds the provider's own collection, so
		// changing one list does not change the other.
		List<SuggestedKeyword> suggestedKeywords = new ArrayList<SuggestedKeyword>(keywordSuggestInfoProvider.getSuggestedKeywords());

		SuggestKeywordTable suggestedKeywordTable = this.suggestPanelView.getSuggestKeywordTable();
		suggestedKeywordTable.getCustomizibleTableModel().setData(suggestedKeywords);

		// Selection is redone on every refresh, so earlier picks are replaced by the subclass
		// default.
		suggestedKeywordTable.selectAll(isSelectAllByDefault());
	}

	protected abstract boolean isSelectAllByDefault();

	@Override
	protected void validate() throws ValidationException {
		SuggestKeywordTable suggestedKeywordTable = this.suggestPanelView.getSuggestKeywordTable();
		List suggestKeywords = ((SelectableTableModel) suggestedKeywordTable.getCustomizibleTableModel()).getSelectedRecords();

		// An empty selection fails with a localized message that points at the table.
		if (suggestKeywords.isEmpty()) {
			throw new LocalizedValidationException(new RankTrackerStringKey(VALIDATION_KEY), this.suggestPanelView.getSuggestKeywordTable());
		}
	}

	public AbstractCustomizableTable<SuggestedKeyword> getCustomizableTable() {
		return this.suggestPanelView.getSuggestKeywordTable();
	}

	@Override
	public boolean isWorkspaceChangeAllowed() {
		return false;
	}
}
