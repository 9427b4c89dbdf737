/*
 * An abstract OK dialog that hosts a chart. The subclass names a content-pane controller class,
 * which is installed when the controller initializes, and the dialog itself serves as the
 * ChartDataProvider that content can query. Callers push data in through setChartData, which
 * stores it and invalidates the data. getChartData returns whatever was last stored, or null
 * before any call.
 */
package com.calnobex.commons.application.modules.chart.controllers;

import com.calnobex.commons.gui.chart.data.ChartData;
import com.calnobex.commons.gui.chart.data.providers.ChartDataProvider;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkDialogController;
import com.calnobex.commons.mvc.controllers.PresentationController;

public abstract class ChartDialogController extends OkDialogController implements ChartDataProvider{
	private final static String stringKey = decode("");
	private ChartData<?> chartData;
	private Class<? extends PresentationController> contentPaneClass;

	protected ChartDialogController(Class<? extends PresentationController> contentPaneClass,
			String title) {
		super(new CommonsStringKey(stringKey), title);
		this.contentPaneClass = contentPaneClass;
	}
	
	@Override
	protected void viewCreated(LocalizedDialog view) {
		// Sizes the view through setGoldenHeight with a height of 500; what the second argument
		// means is defined by LocalizedDialog.
		view.setGoldenHeight(500, 0);
	}

	@Override
	protected void initController() {
		setContentPane(contentPaneClass);
	}

	@Override
	protected void refreshData() {}
	
	public void setChartData(ChartData<?> chartData) {
		this.chartData = chartData;
		// The field is assigned before invalidating, so anything that reads getChartData after
		// invalidateData finds the new value rather than the old one.
		invalidateData();
	}

	@Override
	public ChartData<?> getChartData() {
		return this.chartData;
	}

	// Restores a string constant stored in XOR-encoded form.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// Each character is XORed with one of five fixed keys chosen by its index mod 5, so
			// index 7 falls in case 2 and uses 85. Applying the same pass twice gives back the
			// input.
			switch (i % 5) {
				case 0:
					chars[i] ^= 25;
					break;
				case 1:
					chars[i] ^= 28;
					break;
				case 2:
					chars[i] ^= 85;
					break;
				case 3:
					chars[i] ^= 97;
					break;
				default:
					chars[i] ^= 13;
					break;
			}
		}
		return new String(chars).intern();
	}
	
}
