/*
 * A contract with a single method that returns the project's entrance date.
 */
package com.calnobex.commons.application.data;

import java.util.Date;

public interface IProject {

	Date getEntranceDate();
}
