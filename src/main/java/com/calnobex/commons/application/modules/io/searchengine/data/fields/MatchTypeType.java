package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.data.field.types.EnumType;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.MatchType;

import java.io.IOException;

/**
 * This is Match type type realization
 */
public class MatchTypeType extends EnumType<MatchType>{
    /**
     * Type name
     */
    private static final String typeName = "".intern();
    /**
     * Singleton type
     */
    public static final MatchTypeType TYPE = new MatchTypeType();

    /**
     * Create Instance
     */
    public MatchTypeType() {
		super(MatchType.class, typeName);
	}

    /**
     * Deserialize from string
     * @param s - string
     * @return - MatchType element
     * @throws IOException - if i/o error occured
     */
	@Override
	public MatchType deserialize(String s) throws IOException {
		return MatchType.getMatchType(s);
	}

    /**
     * Serialize Match type to string
     * @param src - match type
     * @return - result
     * @throws IOException - if i/o error occured
     */
	@Override
	public String serialize(MatchType src) throws IOException {
		return src.getKey();
	}

}
