package com.calnobex.commons.io.proxifier;

import com.calnobex.commons.io.pagereader.IConnectionSettings;

import java.util.Date;

/**
 * Connection settings of the queries made to search engines.
 */
public interface IProxifiedConnectionSettings extends IConnectionSettings {

	/** The date the results found now are recorded under. */
	Date getKBUpdateDate();
}
