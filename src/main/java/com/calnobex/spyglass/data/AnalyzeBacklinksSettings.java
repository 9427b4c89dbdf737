/*
 * Persistent settings record for backlink analysis. It holds an expert-mode flag, false by
 * default, and a list of search engine factors seeded from SPY_GLASS_DEFAULT_RANKING_FACTORS. Both
 * values are record fields set in the constructor, and the getters rely on them being present.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.UseSearchEngineFactorsListField;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

public class AnalyzeBacklinksSettings extends RecordBean {
	private static final long serialVersionUID = 1L;

	/**
	 * The default factor set is every ranking factor type from SearchEngineFactorsList whose URL
	 * group is PAGE; factors in other groups are left out.
	 */
	public static final UseSearchEngineFactorList.DefaultSearchEnginesFactors SPY_GLASS_DEFAULT_RANKING_FACTORS = new UseSearchEngineFactorList.DefaultSearchEnginesFactors() {
		@Override
		protected void addSearchEnginesFactors(UseSearchEngineFactorList factorList) {
			for (SearchEngineFactorType<?> factorType : SearchEngineFactorsList.getInstance().getAllRankingFactorsTypes()) {
				if (factorType.getUrlGroupType() == SearchEngineFactorType.URLGroupType.PAGE) {
					factorList.add(factorType);
				}
			}
		}
	};

	private static final BooleanValueField<AnalyzeBacklinksSettings> USE_EXPERT_MODE = new BooleanValueField<AnalyzeBacklinksSettings>("", AnalyzeBacklinksSettings.class);
	private static final UseSearchEngineFactorsListField<AnalyzeBacklinksSettings> USE_SEARCH_ENGINE_FACTORS = new UseSearchEngineFactorsListField<AnalyzeBacklinksSettings>(AnalyzeBacklinksSettings.class);

	public AnalyzeBacklinksSettings(Record parent) {
		super(parent);
		set(USE_EXPERT_MODE, Boolean.FALSE);
		set(USE_SEARCH_ENGINE_FACTORS, new UseSearchEngineFactorList(this, SPY_GLASS_DEFAULT_RANKING_FACTORS));
	}

	public boolean isUseExpertMode() {
		// The unboxing assumes the field is never null; the constructor sets it to FALSE.
		return ((Boolean) get(USE_EXPERT_MODE)).booleanValue();
	}

	/**
	 * The boolean is autoboxed to Boolean when stored.
	 */
	public void setUseExpertMode(boolean useExpertMode) {
		set(USE_EXPERT_MODE, useExpertMode);
	}

	public UseSearchEngineFactorList getUseSearchEngineFactorList() {
		return (UseSearchEngineFactorList) get(USE_SEARCH_ENGINE_FACTORS);
	}
}
