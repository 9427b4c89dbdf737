package com.calnobex.commons.application.data;

import java.util.Date;

/**
 * A project as far as the dates of its data go.
 */
public interface IProject {

	/** When the project was created. */
	Date getEntranceDate();
}
