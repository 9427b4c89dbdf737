/*
 * Runs the history-page step of the report template wizard, where the user picks which of three
 * history elements the report shows: rank history, the historical chart and rank history entries.
 * createView builds the panel and wires one action listener per check box. refreshData loads the
 * generator settings from the provider and copies their three flags into the boxes. validate
 * rejects the step when all three boxes are cleared, and collectData writes the box states back
 * into the same settings object. createView must run before refreshData, and refreshData before
 * collectData, because each uses the field the earlier one sets.
 */
package com.calnobex.ranktracker.controllers.template;

import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.validation.ValidationException;
import com.calnobex.ranktracker.data.RTReportTemplateGeneratorSettings;
import com.calnobex.ranktracker.data.providers.RTReportTemplateGeneratorSettingsInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.calnobex.ranktracker.views.template.RTAddReportTemplateEditHistoryPagePanelView;

public class RTAddReportTemplateEditHistoryPageWizardPanelController extends WizardPanelController {
	
	/**
	 * Created in createView and read by refreshData, validate, collectData and the static getView
	 * accessor.
	 */
	private RTAddReportTemplateEditHistoryPagePanelView view;

	/**
	 * Holds the object returned by the last refreshData; collectData writes into this object
	 * rather than fetching a new one, so it is null if collectData runs before any refresh.
	 */
	private RTReportTemplateGeneratorSettings settings;
	
	private static final String[] KEYS;
	
	// Decodes the XOR-masked string constants
	static {
		String[] strings = new String[2];
		char[] source = "".toCharArray();
		int length = source.length;
		int index = 0;
		int limit = length;
		char[] buffer = source;
		int state;
		if (length == 1) {
			state = 0;
		} else {
			state = 1;
		}
		while (true) {
			if (state == 0) {
				char[] target = buffer;
				int position = index;
				while (true) {
					char ch = target[position];
					int mask;
					switch (index % 5) {
						case 0:
							mask = 108;
							break;
						case 1:
							mask = 18;
							break;
						case 2:
							mask = 17;
							break;
						case 3:
							mask = 87;
							break;
						default:
							mask = 127;
							break;
					}
					target[position] = (char) (ch ^ mask);
					index++;
					if ((limit = limit) != 0) {
						break;
					}
					target = buffer;
					position = limit;
				}
				state = 1;
				continue;
			}
			if ((limit = limit) <= index) {
				String value = new String(buffer).intern();
				int position = limit;
				strings[0] = value;
				char[] secondSource = ""
						.toCharArray();
				int secondLength = secondSource.length;
				int secondIndex = 0;
				int secondLimit = secondLength;
				char[] secondBuffer = secondSource;
				int secondState;
				if (secondLength == 1) {
					secondState = 0;
				} else {
					secondState = 1;
				}
				while (true) {
					if (secondState == 0) {
						char[] secondTarget = secondBuffer;
						int secondPosition = secondIndex;
						while (true) {
							char ch = secondTarget[secondPosition];
							int mask;
							switch (secondIndex % 5) {
								case 0:
									mask = 108;
									break;
								case 1:
									mask = 18;
									break;
								case 2:
									mask = 17;
									break;
								case 3:
									mask = 87;
									break;
								default:
									mask = 127;
									break;
							}
							secondTarget[secondPosition] = (char) (ch ^ mask);
							secondIndex++;
							if ((secondLimit = secondLimit) != 0) {
								break;
							}
							secondTarget = secondBuffer;
							secondPosition = secondLimit;
						}
						secondState = 1;
						continue;
					}
					if ((secondLimit = secondLimit) <= secondIndex) {
						String secondValue = new String(secondBuffer).intern();
						int secondPosition = secondLimit;
						strings[1] = secondValue;
						KEYS = strings;
						break;
					}
					secondState = 0;
				}
				break;
			}
			state = 0;
		}
	}
	
	/**
	 * No sub-controllers are created; the step's state lives in the view and the settings field.
	 */
	@Override
	protected void initController() throws Exception {
	}

	@Override
	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(KEYS[0]));
	}

	@Override
	protected LocalizedPanel createView() {
		
		boolean flag = RTAddReportTemplateEditFinalPageWizardPanelController.toggleFlag;
		view = new RTAddReportTemplateEditHistoryPagePanelView();
		// One listener per check box, each constructed with this controller as its only argument.
		view.getShowRankHistoryCheckBox().addActionListener(new RankHistoryCheckBoxListener(this));
		view.getShowHistoricalChartCheckBox().addActionListener(new HistoricalChartCheckBoxListener(this));
		view.getShowRankHistoryEntriesCheckBox().addActionListener(new RankHistoryEntriesCheckBoxListener(this));
		if (RankTrackerStringKey.counter != 0) {
			RTAddReportTemplateEditFinalPageWizardPanelController.toggleFlag = !flag;
		}
		return view;
	}

	@Override
	protected void refreshData() throws Exception {
		
		boolean flag = RTAddReportTemplateEditFinalPageWizardPanelController.toggleFlag;
		settings = getProvider(RTReportTemplateGeneratorSettingsInfoProvider.class).getRTReportTemplateGeneratorSettings();
		view.getShowRankHistoryCheckBox().setSelected(settings.isShowHistoricalRankHistory());
		view.getShowHistoricalChartCheckBox().setSelected(settings.isShowHistoricalChart());
		view.getShowRankHistoryEntriesCheckBox().setSelected(settings.isShowHistoricalRankHistoryEntries());
		// The preview is initialized from the settings' color scheme on every refresh, not only
		// once when the view is built.
		view.initPreviewImage(settings.getReportColorScheme());
		
		if (flag) {
			int count = RankTrackerStringKey.counter;
			count++;
			RankTrackerStringKey.counter = count;
		}
		
	}
	
	@Override
	public Class<? extends WizardPanelController> getNextController() {
		// Always proceeds to the final-page step.
		return RTAddReportTemplateEditFinalPageWizardPanelController.class;
	}
	
	@Override
	protected void validate() throws ValidationException {
		// Fails only when all three boxes are cleared; for example, the chart checked and the
		// other two cleared passes. The error is attached to the rank history box.
		if (!view.getShowRankHistoryCheckBox().isSelected() && !view.getShowHistoricalChartCheckBox().isSelected() && !view.getShowRankHistoryEntriesCheckBox().isSelected()) {
			throw new LocalizedValidationException(new RankTrackerStringKey(KEYS[1]), view.getShowRankHistoryCheckBox());
		}		
	}
	
	@Override
	protected void collectData() {
		// Copies each box state into its matching settings flag, mirroring the three reads in
		// refreshData.
		settings.setShowHistoricalRankHistory(view.getShowRankHistoryCheckBox().isSelected());
		settings.setShowHistoricalChart(view.getShowHistoricalChartCheckBox().isSelected());
		settings.setShowHistoricalRankHistoryEntries(view.getShowRankHistoryEntriesCheckBox().isSelected());
	}
	
	/**
	 * Static accessor giving other classes in this package the controller's private view.
	 */
	static RTAddReportTemplateEditHistoryPagePanelView getView(RTAddReportTemplateEditHistoryPageWizardPanelController controller) {
		return controller.view;
	}
}
