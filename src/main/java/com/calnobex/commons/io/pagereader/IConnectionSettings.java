/*
 * Supplies the timeout that page reading applies to both connecting and reading.
 */
package com.calnobex.commons.io.pagereader;

public interface IConnectionSettings {

	int getTimeout();
}
