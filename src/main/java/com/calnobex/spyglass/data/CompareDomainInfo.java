/*
 * Per-domain comparison tally. It counts how many backlinks each compared project has from one
 * domain, and keeps a FactorModel fed with factor values from each added record.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.util.UnicodeURL;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompareDomainInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private final UnicodeURL domain;
	private final Map<ICompareProject, Integer> backLinks = new LinkedHashMap<ICompareProject, Integer>();
	private transient FactorModel model = new FactorModel();

	public CompareDomainInfo(UnicodeURL domain) {
		this.domain = domain;
	}

	/**
	 * merge starts a new project's count at 1 and adds 1 to an existing count; LinkedHashMap keeps
	 * projects in first-seen order. Each comparison factor's value from the record is then added
	 * to the model.
	 */
	public void add(ICompareProject project, AnalyzeRecord record) {
		backLinks.merge(project, 1, Integer::sum);
		for (ComparisonFactor factor : FactorModel.getComparisonFactorList()) {
			getModel().addFactorValue(factor, factor.getFactorValue(record), record);
		}
	}

	public UnicodeURL getDomain() {
		return domain;
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public Map<ICompareProject, Integer> getProjects() {
		return backLinks;
	}

	/**
	 * The model is transient, so it is null after deserialization and is recreated empty here;
	 * always reach it through this getter.
	 */
	public FactorModel getModel() {
		if (model == null) {
			model = new FactorModel();
		}
		return model;
	}
}
