/*
 * Holds chart button settings for two charts, visibility and visits, as typed fields of a record
 * bean attached to a parent record. Each chart has a fit-to-graph flag, a period and a rank value.
 * The constructor seeds all six values, and the int getters read the period and rank values back
 * by unboxing.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.RecordBeanField;

public class RankTrackerChartSettings extends RecordBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Field descriptors are static and shared by every instance; the values themselves live in
	 * each bean, keyed by these descriptors.
	 */
	public static final BooleanValueField<RankTrackerChartSettings> VISIBILITY_FIT_TO_GRAPH_BUTTON_FIELD = new BooleanValueField<RankTrackerChartSettings>("", RankTrackerChartSettings.class);
	public static final RecordBeanField<RankTrackerChartSettings, Integer> VISIBILITY_PERIOD_BUTTON_FIELD = new RecordBeanField<RankTrackerChartSettings, Integer>("", RankTrackerChartSettings.class);
	public static final RecordBeanField<RankTrackerChartSettings, Integer> VISIBILITY_RANK_BUTTON_FIELD = new RecordBeanField<RankTrackerChartSettings, Integer>("", RankTrackerChartSettings.class);

	/**
	 * Seeds defaults: both charts fit to graph with a period of 30, with rank values of 100 for
	 * visibility and 1000 for visits. The VISITS_* fields are declared further down but are
	 * static, so they are initialized before any instance is built.
	 */
	public RankTrackerChartSettings(Record parent) {
		super(parent);
		set(VISIBILITY_FIT_TO_GRAPH_BUTTON_FIELD, Boolean.TRUE);
		set(VISIBILITY_PERIOD_BUTTON_FIELD, 30);
		set(VISIBILITY_RANK_BUTTON_FIELD, 100);
		set(VISITS_FIT_TO_GRAPH_BUTTON_FIELD, Boolean.TRUE);
		set(VISITS_PERIOD_BUTTON_FIELD, 30);
		set(VISITS_RANK_BUTTON_FIELD, 1000);
	}

	/**
	 * Casts to Integer and unboxes, so a null stored in this field would throw
	 * NullPointerException.
	 */
	public int getVisibilityPeriodButton() {
		return (Integer) get(VISIBILITY_PERIOD_BUTTON_FIELD);
	}

	public int getVisibilityRankButton() {
		return (Integer) get(VISIBILITY_RANK_BUTTON_FIELD);
	}

	public static final BooleanValueField<RankTrackerChartSettings> VISITS_FIT_TO_GRAPH_BUTTON_FIELD = new BooleanValueField<RankTrackerChartSettings>("", RankTrackerChartSettings.class);
	public static final RecordBeanField<RankTrackerChartSettings, Integer> VISITS_PERIOD_BUTTON_FIELD = new RecordBeanField<RankTrackerChartSettings, Integer>("", RankTrackerChartSettings.class);
	public static final RecordBeanField<RankTrackerChartSettings, Integer> VISITS_RANK_BUTTON_FIELD = new RecordBeanField<RankTrackerChartSettings, Integer>("", RankTrackerChartSettings.class);

	public int getVisitsPeriodButton() {
		return (Integer) get(VISITS_PERIOD_BUTTON_FIELD);
	}

	public int getVisitsRankButton() {
		return (Integer) get(VISITS_RANK_BUTTON_FIELD);
	}
}
