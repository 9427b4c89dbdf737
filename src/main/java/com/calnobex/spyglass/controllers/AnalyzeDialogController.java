/*
 * OK/Cancel dialog for choosing which backlinks to analyze. The content panel supplies the grouped
 * records, OK stays disabled until that group is non-empty, and after closing the caller reads
 * either the collected records or a factor to check. Callers set the record list before showing
 * the dialog and read getGroupedRecords or getUpdateFactorType afterwards.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.mvc.controllers.OkCancelDialogController;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;

public class AnalyzeDialogController extends OkCancelDialogController {

	private List<AnalyzeRecord> recordList = new ArrayList<AnalyzeRecord>();
	private GroupByPanelInfoProvider panel;
	private JButton okButton;
	/**
	 * getGroupedRecords returns this empty list, never null, until collectData runs.
	 */
	private List<AnalyzeRecord> groupedRecords = Collections.emptyList();
	private SearchEngineFactorType<?> updateFactorType;

	public AnalyzeDialogController() {
		super(new SpyGlassStringKey("Analyze backlinks"), "analyzeBacklinks");
	}

	public void setRecordList(List<AnalyzeRecord> recordList) {
		this.recordList = recordList;
	}

	public List<AnalyzeRecord> getRecordList() {
		return recordList;
	}

	protected void initController() {
		panel = setContentPane(AnalyzeKeywordPanelController.class);
	}

	protected void addButtons() {
		okButton = addOkButton();
		// OK starts disabled; groupSelectionChanged turns it on once the panel reports at least
		// one grouped record.
		okButton.setEnabled(false);
		addCancelButton();
	}

	void groupSelectionChanged() {
		// Requires addButtons to have run first, since okButton is only assigned there.
		okButton.setEnabled(!panel.getGroupedRecords().isEmpty());
	}

	protected void collectData() {
		groupedRecords = panel.getGroupedRecords();
	}

	public List<AnalyzeRecord> getGroupedRecords() {
		return groupedRecords;
	}

	/** Closes the dialog so that the caller checks {@code factorType} for the backlinks. */
	public void closeForUpdate(SearchEngineFactorType<?> factorType) {
		// updateFactorType stays null unless this method runs, so a null result means the dialog
		// closed some other way.
		updateFactorType = factorType;
		close(false);
	}

	public SearchEngineFactorType<?> getUpdateFactorType() {
		return updateFactorType;
	}
}
