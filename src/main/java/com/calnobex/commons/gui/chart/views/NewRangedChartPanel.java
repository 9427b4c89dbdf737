/*
 * Surrounds a Chart with controls for its visible window: a period slider in days, a rank slider
 * for the top value and a fit-to-graph check box. New data and every control change run
 * applyRange. It ends the window one hour after the latest date in the data and passes the period
 * and rank to the chart. While fit-to-graph is on, fitToGraph first sets both sliders from the
 * data, and the sliders are disabled.
 */
package com.calnobex.commons.gui.chart.views;

import com.calnobex.commons.gui.chart.data.ChartData;
import com.calnobex.commons.gui.chart.data.SeriesDataset;
import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedSlider;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

public class NewRangedChartPanel extends ChartComponent {

	/**
	 * One day in milliseconds, 86,400,000.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;
	private final Chart chart;
	private final LocalizedCheckBox fitToGraph = new LocalizedCheckBox(new CommonsStringKey("Fit to graph"), "fitToGraph");
	/**
	 * The period slider runs from 1 to 365 days and starts at 30; the rank slider runs from 1 to
	 * 100 and starts at 100.
	 */
	private final LocalizedSlider periodSlider = createSlider("periodSlider", 365, 30);
	private final LocalizedSlider rankSlider = createSlider("rankSlider", 100, 100);
	/**
	 * Starts as empty data so getLastDate and fitToGraph can loop over the series before any data
	 * is set.
	 */
	private ChartData<?> data = new ChartData.Empty();

	public NewRangedChartPanel(Chart chart) {
		super(new BorderLayout());
		this.chart = chart;
		fitToGraph.setSelected(true);
		JPanel controls = new JPanel(new FlowLayout(FlowLayout.LEFT));
		controls.add(fitToGraph);
		controls.add(periodSlider);
		controls.add(rankSlider);
		add(chart, BorderLayout.CENTER);
		add(controls, BorderLayout.SOUTH);
		// Slider changes, including those fitToGraph makes, re-run applyRange.
		periodSlider.addChangeListener(e -> applyRange());
		rankSlider.addChangeListener(e -> applyRange());
		// Turning fit on refits the sliders first; turning it off keeps their values and only
		// enables them.
		fitToGraph.addActionListener(e -> {
			if (fitToGraph.isSelected()) {
				fitToGraph();
			}
			applyRange();
		});
	}

	private static LocalizedSlider createSlider(String name, int max, int value) {
		LocalizedSlider slider = new LocalizedSlider();
		slider.setName(name);
		slider.setMinimum(1);
		slider.setMaximum(max);
		slider.setValue(value);
		// Width fixed at 90 pixels, with the slider's own preferred height.
		slider.setPreferredSize(new Dimension(90, slider.getPreferredSize().height));
		return slider;
	}

	public AbstractButton getFitToGraph() {
		return fitToGraph;
	}

	public LocalizedSlider getPeriodSlider() {
		return periodSlider;
	}

	public LocalizedSlider getRankSlider() {
		return rankSlider;
	}

	public void setChartData(ChartData<?> data) {
		// Null is replaced by empty data, so the loops over series never meet null.
		this.data = data == null ? new ChartData.Empty() : data;
		chart.setChartData(this.data);
		// Fitting comes before applyRange so the window uses the fitted slider values.
		if (fitToGraph.isSelected()) {
			fitToGraph();
		}
		applyRange();
	}

	/**
	 * The period covers whole days from the earliest first date to the latest date, counting both
	 * ends, and the rank is the largest value rounded up, at least 1. For example, points spanning
	 * 10 days give 11, and a top value of 7.2 gives 8. The slider models clamp values past 365 or
	 * 100.
	 */
	public void fitToGraph() {
		long first = getLastDate();
		double max = 1;
		for (SeriesDataset<?> series : data.getSeries()) {
			if (!series.isEmpty()) {
				first = Math.min(first, series.firstKey().getTime());
				// Every series value must be a Number.
				for (Object value : series.values()) {
					max = Math.max(max, ((Number) value).doubleValue());
				}
			}
		}
		// Partial days are dropped by long division. With no points, first equals the last date
		// and the period becomes 1.
		periodSlider.setValue((int) ((getLastDate() - first) / DAY) + 1);
		rankSlider.setValue((int) Math.ceil(max));
	}

	/**
	 * Latest date across non-empty series, or the current time when no series has points.
	 */
	private long getLastDate() {
		long last = 0;
		for (SeriesDataset<?> series : data.getSeries()) {
			last = series.isEmpty() ? last : Math.max(last, series.lastKey().getTime());
		}
		return last == 0 ? new Date().getTime() : last;
	}

	private void applyRange() {
		// The sliders are editable only while fit-to-graph is off.
		periodSlider.setEnabled(!fitToGraph.isSelected());
		rankSlider.setEnabled(!fitToGraph.isSelected());
		periodSlider.setToolTipText(new CommonsStringKey("{0} days").getString(new Object[] {periodSlider.getValue()}));
		rankSlider.setToolTipText(new CommonsStringKey("Up to {0}").getString(new Object[] {rankSlider.getValue()}));
		// DAY / 24 is one hour, so the latest point sits an hour inside the right edge; a period
		// of 30 starts the window 30 days before that end.
		long last = getLastDate() + DAY / 24;
		chart.setRange(last - periodSlider.getValue() * DAY, last, rankSlider.getValue());
	}
}
