package com.calnobex.commons.io.pagereader;

/**
 * Connection settings for reading pages.
 */
public interface IConnectionSettings {

	/** Connect and read timeout, in milliseconds. */
	int getTimeout();
}
