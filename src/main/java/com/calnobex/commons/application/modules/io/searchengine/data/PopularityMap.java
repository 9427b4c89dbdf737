/*
 * Stores a page's search-engine factor values in a record map keyed by factor type, and derives a
 * link value from two of them. Both constructors bind the map to the same two static field
 * descriptors. After a load, recordLoaded rewrites Integer values of four social factor types
 * through the FLEXIBLE field as longs. getLinkValue reads the total-links and PageRank factors and
 * hands them to the static formula.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.application.modules.io.searchengine.data.fields.SearchEngineFactorTypeValueField;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Flexible;
import com.calnobex.commons.data.Identifier;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordMap;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordMapField;
import com.calnobex.commons.data.field.types.RecordType;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

import java.util.ArrayList;
import java.util.List;

public class PopularityMap extends RecordMap<SearchEngineFactorType<?>, SearchEngineFactor<?>>
{
    private static final String[] strings;
	private static final SearchEngineFactorTypeValueField factorTypeValueField;
    private static final ModifiableField factorField;
    
    /**
     * Runs once before any constructor, so the key and value descriptors passed to super are set
     * by then; strings[1] names the key field and strings[0] the value field.
     */
    static
    {
    	strings = new String[] { decode(""), decode("") };
    	factorTypeValueField = new SearchEngineFactorTypeValueField(strings[1], PopularityMap.class);
		factorField = new ModifiableField(strings[0], PopularityMap.class, SearchEngineFactor.class);
    }
	
	public PopularityMap(Database db, Identifier id)
	{
		super(db, id, factorTypeValueField, factorField);
	}
	
	public PopularityMap(Record record)
	{
		super(record, factorTypeValueField, factorField);
	}
	
	@Override
	public void recordLoaded()
	{
		// These four factor types are declared with Long values, so a record that holds an Integer
		// for any of them is widened on every load.
		this.convertToFlexible(SearchEngineFactorsList.PAGE_FACEBOOK_FACTOR_TYPE);
		this.convertToFlexible(SearchEngineFactorsList.PAGE_TWITTER_FACTOR_TYPE);
		this.convertToFlexible(SearchEngineFactorsList.DOMAIN_FACEBOOK_FACTOR_TYPE);
		this.convertToFlexible(SearchEngineFactorsList.DOMAIN_TWITTER_FACTOR_TYPE);
	}
	
	private void convertToFlexible(SearchEngineFactorType<Long> factorType) 
	{
		// A missing factor or a non-Integer value is left alone; an Integer such as 12 becomes a
		// Flexible of 12L built with the factor type's field type.
		SearchEngineFactor popularity = (SearchEngineFactor)get(factorType);
		
		if (popularity != null)
		{
			Comparable value = popularity.getFactorValue();
			if (value instanceof Integer)
			{
				popularity.set(SearchEngineFactor.FLEXIBLE, new Flexible(factorType.getFieldType(), ((Integer)value).longValue()));
			}
		}
	}

	/**
	 * Returns null when either factor is missing or total links equals the sentinel -2. A negative
	 * PageRank is clamped to 0, so gpr -1 with 50 links yields 0.0.
	 */
	public Double getLinkValue()
	{
		SearchEngineFactor<Integer> totalLinksFactor = this.getFactor(SearchEngineFactorsList.TOTAL_LINKS_FACTOR_TYPE);
		SearchEngineFactor<Integer> googlePageRankFactor = this.getFactor(SearchEngineFactorsList.PAGE_GOOGLE_PR);

		if ((totalLinksFactor == null) || (googlePageRankFactor == null) || (totalLinksFactor.getFactorValue() == -2)) {
			return null;
		}
		int totalLinks = totalLinksFactor.getFactorValue();
		int gpr = googlePageRankFactor.getFactorValue();
		if (gpr < 0) {
			gpr = 0;
		}
		return Double.valueOf(getLinkValue(gpr, totalLinks));
	}

	public <T extends Comparable<T>> SearchEngineFactor<T> getFactor(SearchEngineFactorType<T> factorType)
	{
		return (SearchEngineFactor)get(factorType);
	}

	/**
	 * Scales PageRank by 0.85 over the link count: gpr 4 and total 10 give 4 * 0.85 / 10 = 0.34. A
	 * total of 0 returns 0.0 instead of dividing.
	 */
	public static double getLinkValue(int gpr, int total)
	{
		if (total == 0) {
			return 0.0D;
		}
		return gpr * 0.85D / total;
	}

	/**
	 * Builds a new list, in keySet order, of the keys whose group is identical to type; it is
	 * empty when none match.
	 */
	public List<SearchEngineFactorType<?>> getFactorTypeGroup(SearchEngineFactorType.FactorGroupType type)
	{
		List list = new ArrayList();
		for (SearchEngineFactorType factorType : keySet()) {
			if (factorType.getFactorGroupType() == type) {
				list.add(factorType);
			}
		}
		return list;
	}

	// Decodes the obfuscated string constants.
	private static String decode(String value)
	{
		// Each character is XORed with a key chosen by its position modulo 5, and the result is
		// interned.
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 9;
					break;
				case 1:
					key = 55;
					break;
				case 2:
					key = 68;
					break;
				case 3:
					key = 5;
					break;
				default:
					key = 109;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
     
	/**
	 * Describes one entry of a PopularityMap, keyed by the given factor type and holding a
	 * SearchEngineFactor record.
	 */
	public static class PopularityField<T> extends RecordMapField<PopularityMap, SearchEngineFactorType<?>, SearchEngineFactor<?>>
    {
		  public PopularityField(SearchEngineFactorType<?> factorType) 
		  {
		    super(factorType.getType(), new RecordType(SearchEngineFactor.class, false), factorType);
		  }
	  }
}
