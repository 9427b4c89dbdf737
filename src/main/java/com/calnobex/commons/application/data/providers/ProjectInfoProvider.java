/*
 * A contract for anything that can supply its current project.
 */
package com.calnobex.commons.application.data.providers;

import com.calnobex.commons.application.data.Project;

public interface ProjectInfoProvider {

	Project getProject();
}
