package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.CompositTypeField;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.util.Util;

/**
 * This is field for CompositPopularityMap field
 */
public class CompositPopularityMapField<H extends RecordBean, T extends Comparable> extends CompositTypeField<H, PopularityMap, T> {
	/**
	 * Search engine factor type that uses for order sorting
	 */
	private SearchEngineFactorType<T> analyzerType;

    /**
     * Constructor from super type and search engine factor
     * @param heir - super type
     * @param analyzerType - factor
     */
    public CompositPopularityMapField(Field<H, PopularityMap> heir, SearchEngineFactorType<T> analyzerType) {
		super(heir, new PopularityFactorAccessor<>(analyzerType, null));
		
		this.analyzerType = analyzerType;
	}

	/**
	 * @return the popularityAnalyzer
	 */
	public SearchEngineFactorType<T> getPopularityAnalyzerType() {
		return analyzerType;
	}
    /**
     * Compare two T realizations
     * @param leftValue - first value
     * @param rightValue - second value
     * @return - comparison result
     */
	@Override
	public int compare(T leftValue, T rightValue) {
		if ((analyzerType.getBetterValue() == SearchEngineFactorType.BetterValue.LESS_IS_BETTER) && 
		         ((leftValue == null) || (rightValue == null))) {
	        return ((leftValue == null) && (rightValue == null)) ? 0 : ((leftValue == null) ? 1 : -1); 
	      }
		return Util.compare(leftValue, rightValue);
	}
}
