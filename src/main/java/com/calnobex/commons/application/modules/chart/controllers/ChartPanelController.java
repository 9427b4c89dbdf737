/*
 * Panel controller that shows a chart component, built by its subclass, inside a ChartPanelView.
 * On each data refresh it asks getProvider for a ChartDataProvider and passes that provider's
 * ChartData to the component. createView must run before refreshData, because createView is what
 * assigns chartComponent. A static helper binds a slider to a record field through a
 * SliderBindingListener and replaces any listener that an earlier call on the same slider stored.
 */
package com.calnobex.commons.application.modules.chart.controllers;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.gui.chart.data.ChartData;
import com.calnobex.commons.gui.chart.data.providers.ChartDataProvider;
import com.calnobex.commons.gui.chart.views.ChartComponent;
import com.calnobex.commons.gui.chart.views.ChartPanelView;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedSlider;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.mvc.controllers.PanelController;

import javax.swing.event.ChangeListener;

public abstract class ChartPanelController extends PanelController {

	private final static String sliderListenerKey = decode("");
	
	private ChartComponent chartComponent;

	@Override
	protected LocalizedPanel createView() {
		// The component is kept in a field so that refreshData can later hand it new data; if
		// createView has not run, refreshData fails with a NullPointerException on this field.
		this.chartComponent = createChartComponent();

		return new ChartPanelView(chartComponent);
	}

	protected abstract ChartComponent createChartComponent();

	@Override
	protected void initController() throws Exception {
	}

	@Override
	protected void refreshData() {
		int count = refreshCount;
		@SuppressWarnings({ "rawtypes", "unchecked" })
		ChartData<?> chartData = getProvider(ChartDataProvider.class)	.getChartData();
		chartComponent.setChartData(chartData);
		if (Controller.flowCounter != 0) {
			count++;
			refreshCount = count;
		}
	}

	
	
	@SuppressWarnings("rawtypes")
	public static void bindSlider(LocalizedSlider slider, RecordBean record, RecordBeanField<?, Integer> field, BooleanValueField<?> fitToGraphField) {
		int count = refreshCount;
		// The listener from a previous bindSlider call is kept as a client property on the slider
		// under a fixed key. Removing it first means that rebinding the same slider, for example
		// to another record, leaves one listener writing to a record, not two.
		Object value = slider.getClientProperty(sliderListenerKey);
                
		if (value != null) {
			slider.removeChangeListener((ChangeListener) value);
		}
		SliderBindingListener sliderListener = new SliderBindingListener(record, fitToGraphField, field, slider);
                
		slider.addChangeListener(sliderListener);
		// The new listener is stored under the same key, so the next call for this slider can find
		// it and remove it.
		slider.putClientProperty(sliderListenerKey, sliderListener);
		if (count != 0) {
			Controller.flowCounter++;
		}
	}

	// Restores a string constant stored in XOR-encoded form.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			switch (i % 5) {
				case 0:
					chars[i] ^= 54;
					break;
				case 1:
					chars[i] ^= 104;
					break;
				case 2:
					chars[i] ^= 80;
					break;
				case 3:
					chars[i] ^= 22;
					break;
				default:
					chars[i] ^= 122;
					break;
			}
		}
		return new String(chars).intern();
	}

        public static int refreshCount=0;
}
