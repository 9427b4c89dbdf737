package com.calnobex.spyglass.data;

import com.calnobex.commons.util.UnicodeURL;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One linking domain in the comparison of projects, kept with the project: the number of its backlinks to
 * each project, and (until the project is closed) the factor values of those backlinks.
 */
public class CompareDomainInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private final UnicodeURL domain;
	private final Map<ICompareProject, Integer> backLinks = new LinkedHashMap<ICompareProject, Integer>();
	private transient FactorModel model = new FactorModel();

	public CompareDomainInfo(UnicodeURL domain) {
		this.domain = domain;
	}

	/** Counts a backlink from this domain to the project. */
	public void add(ICompareProject project, AnalyzeRecord record) {
		backLinks.merge(project, 1, Integer::sum);
		for (ComparisonFactor factor : FactorModel.getComparisonFactorList()) {
			getModel().addFactorValue(factor, factor.getFactorValue(record), record);
		}
	}

	public UnicodeURL getDomain() {
		return domain;
	}

	/** The projects this domain links to, with its number of backlinks to each. */
	public Map<ICompareProject, Integer> getProjects() {
		return backLinks;
	}

	public FactorModel getModel() {
		if (model == null) {
			model = new FactorModel();
		}
		return model;
	}
}
