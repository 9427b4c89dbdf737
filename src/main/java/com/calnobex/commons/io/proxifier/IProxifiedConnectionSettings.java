/*
 * Extends the page reader connection settings with the date returned by getKBUpdateDate.
 */
package com.calnobex.commons.io.proxifier;

import com.calnobex.commons.io.pagereader.IConnectionSettings;

import java.util.Date;

public interface IProxifiedConnectionSettings extends IConnectionSettings {

	Date getKBUpdateDate();
}
