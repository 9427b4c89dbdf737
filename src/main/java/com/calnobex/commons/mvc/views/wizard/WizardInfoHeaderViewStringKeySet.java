package com.calnobex.commons.mvc.views.wizard;

/**
 * Texts of a wizard page's header.
 */
public interface WizardInfoHeaderViewStringKeySet {

	String getTitle();

	String getDescription();
}
