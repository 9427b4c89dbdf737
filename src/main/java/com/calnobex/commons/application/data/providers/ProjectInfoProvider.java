package com.calnobex.commons.application.data.providers;

import com.calnobex.commons.application.data.Project;

/**
 * Gives controllers the project they work on.
 */
public interface ProjectInfoProvider {

	Project getProject();
}
