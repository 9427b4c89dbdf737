/*
 * Drives a panel that charts daily visit counts for the selected keyword beside the project's
 * total site visits and the visits from one chosen traffic source. initController builds a header
 * sub-controller and a chart sub-controller, then hooks the header's three checkboxes and the
 * traffic-source combo box to listeners. refreshData binds keyword visits and project settings to
 * this controller. getChartData, called as a ChartDataProvider, rebuilds the series from the
 * current checkbox and combo state and derives the slider stops from the largest count.
 * initController must run first, because most other methods reach through the sub-controllers it
 * assigns.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.bind.BinderHolder;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.gui.chart.data.ChartData;
import com.calnobex.commons.gui.chart.data.SeriesDataset;
import com.calnobex.commons.gui.chart.data.providers.ChartDataProvider;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordOrganicVisitsMap;
import com.calnobex.ranktracker.data.KeywordVisits;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.VisitsList;
import com.calnobex.ranktracker.data.providers.KeywordInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.calnobex.ranktracker.views.ChartVisitsPanelView;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.BoxLayout;

public class VisitsGraphPanelController extends PanelController implements ChartDataProvider {
	/**
	 * One holder per binding made in refreshData; each holder lasts as long as the controller and
	 * is handed to the binder created for it on every refresh.
	 */
	private final BinderHolder keywordVisitsBinderHolder = new BinderHolder.SimpleBinderHolder();
	private final BinderHolder projectSettingsBinderHolder = new BinderHolder.SimpleBinderHolder();
	private final BinderHolder projectColorBinderHolder = new BinderHolder.SimpleBinderHolder();
	
	/**
	 * Threshold above which getChartData appends extra slider stops at powers of ten, ending at
	 * the first power of ten not below the largest count.
	 */
	public static final long MAX_HARDCODED_SLIDER_VALUE = 1000;
	/**
	 * Fixed prefix of every slider array that getChartData builds; the extra stops are copied in
	 * after it.
	 */
	public static final long[] BASIC_SLIDER_VALUES = new long[]{};
	
	private ChartHeaderInfoVisitsPanelController headerPanelController;
	private RTSiteVisitsChartPanelController siteVisitsChartPanelController;
	
	/**
	 * One listener instance is shared by all three series checkboxes, and a separate one reacts to
	 * traffic-source changes.
	 */
	private final ErrorProofActionListener chartCheckBoxListener = new ChartVisitsCheckBoxListener(this);
	private final ErrorProofActionListener trafficSourceListener = new TrafficSourceChangeListener(this);
	
	/**
	 * Used by index: 0 names the chart sub-controller, 1 the header sub-controller, 2 the
	 * total-visits series label key and 3 the organic series label key.
	 */
	private static final String[] stringKeys = new String[] {decode(""), decode(""), decode(""), decode("")};
	
	// strings are stored XOR-encoded with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 45;
					break;
				case 1:
					key = 76;
					break;
				case 2:
					key = 78;
					break;
				case 3:
					key = 13;
					break;
				default:
					key = 3;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		return panel;
	}

	protected void initController() throws Exception {
		// The header is created first because the traffic-source panel and the checkbox panel used
		// below are both reached through it.
		headerPanelController = (ChartHeaderInfoVisitsPanelController) createSubController(ChartHeaderInfoVisitsPanelController.class, stringKeys[1]);
		siteVisitsChartPanelController = (RTSiteVisitsChartPanelController) createSubController(RTSiteVisitsChartPanelController.class, stringKeys[0]);
		
		// Both containers are requested before any control is fetched from these sub-controllers
		// and given a listener.
		getTrafficSourcePanelController().getContainer();
		headerPanelController.getContainer();
		
		ChartVisitsPanelController chartVisitsPanelController = headerPanelController.getChartVisitsPanelController();
		
		chartVisitsPanelController.getKeywordCheckBox().addActionListener(chartCheckBoxListener);
		chartVisitsPanelController.getOrganicCheckBox().addActionListener(chartCheckBoxListener);
		chartVisitsPanelController.getTotalVisitsCheckBox().addActionListener(chartCheckBoxListener);
		
		getTrafficSourcePanelController().getTrafficSourceComboBox().addActionListener(trafficSourceListener);
	}
	
	/**
	 * Delegates to the header sub-controller, so it throws NullPointerException if called before
	 * initController has assigned it.
	 */
	public OrganicVisitsSourcesPanelController getTrafficSourcePanelController() {
		return headerPanelController.getTrafficSourcesPanelController();
	}
	
	/**
	 * Marks both sub-controllers' data stale so that each rebuilds it on its next refresh.
	 */
	public void refreshDependController() {
		siteVisitsChartPanelController.invalidateData();
		headerPanelController.invalidateData();
	}
	
	public String getTrafficSource() {
		// Returns null when the combo box has no selection; addOrganicVisitsSeries then adds no
		// organic series.
		return (String) getTrafficSourcePanelController().getTrafficSourceComboBox().getSelectedItem();
	}

	protected void refreshData() throws Exception {
		RankTrackerProject project = (RankTrackerProject) getProvider(ProjectInfoProvider.class).getProject();
		
		// With no project nothing is bound. With a project but no keyword, only the two project
		// bindings are made.
		if (project != null) {
			Keyword keyword = getProvider(KeywordInfoProvider.class).getKeyword();
			
			if (keyword != null) {
				new ControllerDataBinder(this,
						keyword.getKeywordVisits(),
						keywordVisitsBinderHolder,
						KeywordVisits.VISITS_LIST_FIELD,
						KeywordVisits.LAST_CHECK_DATE_FIELD,
						KeywordVisits.ORGANIC_VISITS_MAP_MODIFIABLE_FIELD).bind();
			}
			
			new ControllerDataBinder(this,
					project,
					projectSettingsBinderHolder,
					(Field) RankTrackerProject.PARAMETER_GOOGLE_ANAYTICS_SETTINGS).bind();
			
			new ControllerDataBinder(this,
					project,
					projectColorBinderHolder,
					RankTrackerProject.PROPERTY_PROJECT_COLOR).bind();
		}
	}

	/**
	 * Returns ChartData.Empty when no keyword is selected. Otherwise each series is added only
	 * when its check date is set, and for keyword and organic visits only when the matching
	 * checkbox is ticked.
	 */
	public ChartData<?> getChartData() {
		Keyword keyword = getProvider(KeywordInfoProvider.class).getKeyword();
		
		List<SeriesDataset> datasets = new ArrayList<SeriesDataset>();
		ChartData<?> chartData;
		
		if (keyword != null) {
			
			//in case project is null, NPE will be thrown
			RankTrackerProject project = (RankTrackerProject) getProvider(ProjectInfoProvider.class).getProject();
			final Color projectColor = project.getProjectColor();
			
			
			Date lastSiteVisitCheckDate = project.getLastSiteVisitCheckDate();
			int maxTotalVisits = 0;
			ChartVisitsPanelController chartVisitsPanelController = headerPanelController.getChartVisitsPanelController();

			// The total series is computed whenever a check date exists. The checkbox only decides
			// whether it is shown, so its maximum still widens the slider range when it is hidden.
			if (lastSiteVisitCheckDate != null) {
				maxTotalVisits = addTotalVisitsSeries(datasets, project, lastSiteVisitCheckDate, projectColor, 
													chartVisitsPanelController.getTotalVisitsCheckBox().isSelected());
			}
			
			Date lastKeywordVisitCheckDate = keyword.getKeywordVisits().getLastCheckDate();
			int maxKeywordVisits = 0;
			
			if (lastKeywordVisitCheckDate != null) {
				if (chartVisitsPanelController.getKeywordCheckBox().isSelected()){
					maxKeywordVisits = addKeywordVisitsSeries(keyword, datasets, lastKeywordVisitCheckDate, projectColor);
				}
			}
			
			Date lastOrganicVisitCheckDate = keyword.getKeywordVisits().getLastPerSeCheckDate();
			int maxOrganicVisits = 0;
			
			if (lastOrganicVisitCheckDate != null) {
				if (chartVisitsPanelController.getOrganicCheckBox().isSelected()) {
					maxOrganicVisits = addOrganicVisitsSeries(keyword, datasets, lastOrganicVisitCheckDate, projectColor);
				}
			}
			
			long[] additionalSliderValues = null;
			// A skipped or hidden series contributes 0 here. The exception is total visits, which
			// always counts its maximum once a check date exists.
			int maxValue = Math.max(Math.max(maxTotalVisits, maxKeywordVisits), maxOrganicVisits);
			
			
			if (maxValue > MAX_HARDCODED_SLIDER_VALUE) {
				// Worked example: for maxValue 45000, log10 is about 4.65 and rounds up to 5, so
				// topValue is 100000. 100000/1000 is 100, log10 of that is 2, and minus 1 leaves 1
				// extra power. The stops are therefore [10000, 100000]. For 1500 the result is
				// topValue 10000 with zero extra powers, giving [10000].
				long topValue = (long) Math.pow(10, (long) Math.ceil(Math.log10(maxValue)));
				int additionalPowersAmount = Math.max((int) Math.log10(topValue/MAX_HARDCODED_SLIDER_VALUE) - 1, 0);
				additionalSliderValues = new long[additionalPowersAmount + 1];
				
				long iterationValue = MAX_HARDCODED_SLIDER_VALUE;
				for (int i = 0; i < additionalPowersAmount; i++) {
					iterationValue *= 10;
					additionalSliderValues[i] = iterationValue;
				}
				
				additionalSliderValues[additionalPowersAmount] = topValue;
				
			}
			
			long[] sliderValues;;
			
			// With no extra stops the shared constant array is used as is. Otherwise a new array
			// holds the basic values followed by the extra ones.
			if (additionalSliderValues == null) {
				sliderValues = BASIC_SLIDER_VALUES;
			} else {
				sliderValues = new long[BASIC_SLIDER_VALUES.length + additionalSliderValues.length];
				
				System.arraycopy(BASIC_SLIDER_VALUES, 0, sliderValues, 0, BASIC_SLIDER_VALUES.length);
				System.arraycopy(additionalSliderValues, 0, sliderValues, BASIC_SLIDER_VALUES.length, additionalSliderValues.length);
			}
			

			chartData = new ChartData(true, sliderValues, datasets.toArray(new SeriesDataset[datasets.size()]));

		} else {
			chartData = new ChartData.Empty();
		}

		return chartData;
	}
	
	/**
	 * Walks the list from its last element backwards. The last element is dated one day before the
	 * check date, and each earlier one a further day back. With three entries and check day D, the
	 * dates are D-1, D-2 and D-3. Returns the largest count, or 0 for an empty list.
	 */
	private int addKeywordVisitsSeries(Keyword keyword, List<SeriesDataset> datasets, Date lastKeywordVisitCheckDate, Color projectColor) {
		int maxTrafficVisits = 0;
		
		KeywordVisits keywordVisits = keyword.getKeywordVisits();
		
		SeriesDataset keywordSeriesDataset = new SeriesDataset();
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(lastKeywordVisitCheckDate);
		calendar.add(Calendar.DAY_OF_YEAR, -1);
		
		VisitsList visitsList = keywordVisits.getVisitsList();
		for (int i = visitsList.size() - 1; i >= 0; i--) {
			Integer visits = visitsList.get(i);
			keywordSeriesDataset.put(calendar.getTime(), visits);
			// The comparison unboxes each element, so a null entry in the list throws
			// NullPointerException.
			if (visits > maxTrafficVisits) {
				maxTrafficVisits = visits;
			}
			
			calendar.add(Calendar.DAY_OF_YEAR, -1);
		}
		
		keywordSeriesDataset.setColor(ChartVisitsPanelView.getMiddleColor(projectColor.getRed(), projectColor.getGreen(), projectColor.getBlue()));
		keywordSeriesDataset.setName("");
		datasets.add(keywordSeriesDataset);
		
		return maxTrafficVisits;
	}
	
	/**
	 * Adds a series only when a traffic source is selected and the organic-visits map holds a list
	 * for it. Otherwise nothing is added and 0 is returned. Dating follows the same backwards walk
	 * as the keyword series.
	 */
	private int addOrganicVisitsSeries(Keyword keyword, List<SeriesDataset> datasets, Date lastOrganicVisitCheckDate, Color projectColor) {
		int maxOrganicVisits = 0;
		
		KeywordVisits keywordVisits = keyword.getKeywordVisits();
		KeywordOrganicVisitsMap organicVisitsMap = keywordVisits.getKeywordOrganicVisitsMap();
		
		String trafficSource = getTrafficSource();
		if (trafficSource != null) {
			SeriesDataset organicSeriesDataset = new SeriesDataset();
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTime(lastOrganicVisitCheckDate);
			calendar.add(Calendar.DAY_OF_YEAR, -1);
			
			VisitsList visitsList = organicVisitsMap.get(trafficSource);
			
			if (visitsList != null) {
				
				for (int i = visitsList.size() - 1; i >= 0; i--) {
					Integer visits = visitsList.get(i);
					organicSeriesDataset.put(calendar.getTime(), visits);
					
					if (visits > maxOrganicVisits) {
						maxOrganicVisits = visits;
					}
					
					calendar.add(Calendar.DAY_OF_YEAR, -1);
				}
				organicSeriesDataset.setColor(projectColor);
				organicSeriesDataset.setName(new RankTrackerStringKey(stringKeys[3]).getString());
				datasets.add(organicSeriesDataset);
			}
		}
		
		return maxOrganicVisits;
	}
	
	/**
	 * Every entry is scanned for the maximum and put into the dataset. isVisible only controls
	 * whether the dataset is coloured, labelled and added, so the returned maximum is the same
	 * either way.
	 */
	private int addTotalVisitsSeries(List<SeriesDataset> datasets, RankTrackerProject project, Date lastSiteVisitCheckDate, Color projectColor, boolean isVisible) {
		int maxTotalVisits = 0;
		
		if (lastSiteVisitCheckDate != null) {
			SeriesDataset totalDataset = new SeriesDataset();
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTime(lastSiteVisitCheckDate);
			calendar.add(Calendar.DAY_OF_YEAR, -1);
			
			VisitsList totalVisitsList = project.getTotalSiteVisits();
			
			for (int i = totalVisitsList.size() - 1; i >= 0; i--) {
				Integer visits = totalVisitsList.get(i);
				if (visits > maxTotalVisits) {
					maxTotalVisits = visits;
				}
				
				totalDataset.put(calendar.getTime(), visits);
				calendar.add(Calendar.DAY_OF_YEAR, -1);
			}
			if (isVisible) {
				totalDataset.setColor(ChartVisitsPanelView.getLightColor(projectColor.getRed(), projectColor.getGreen(), projectColor.getBlue()));
				totalDataset.setName(new RankTrackerStringKey(stringKeys[2]).getString());
				
				datasets.add(totalDataset);
			}
		}
		
		return maxTotalVisits;
	}
	
	/**
	 * Static accessor that gives other classes in this package the chart sub-controller of a given
	 * instance. It is null until that instance's initController has run.
	 */
	static RTSiteVisitsChartPanelController getSiteVisitsChartPanelController(VisitsGraphPanelController panelController) {
		return panelController.siteVisitsChartPanelController;
	}
}
