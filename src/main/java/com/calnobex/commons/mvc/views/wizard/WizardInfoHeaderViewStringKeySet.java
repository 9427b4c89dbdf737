/*
 * Contract for the title and description text of a wizard page header.
 */
package com.calnobex.commons.mvc.views.wizard;

public interface WizardInfoHeaderViewStringKeySet {

	String getTitle();

	String getDescription();
}
