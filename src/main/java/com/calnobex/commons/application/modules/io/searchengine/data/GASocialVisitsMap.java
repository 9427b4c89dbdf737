/*
 * Defines a record map with String keys and Long values, attached to a parent record; the SITE and
 * VISITS field descriptors define the key and value fields for the RecordMap base.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordMap;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.data.field.StringValueField;

public class GASocialVisitsMap extends RecordMap<String, Long> {
	private static final long serialVersionUID = 1L;

	private static final StringValueField<GASocialVisitsMap> SITE = new StringValueField<GASocialVisitsMap>("", GASocialVisitsMap.class);
	private static final RecordBeanField<GASocialVisitsMap, Long> VISITS = new RecordBeanField<GASocialVisitsMap, Long>("", GASocialVisitsMap.class);

	public GASocialVisitsMap(Record parent) {
		super(parent, SITE, VISITS);
	}
}
