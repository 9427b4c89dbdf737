/*
 * Callback interface with a single method that receives an exception to handle.
 */
package com.calnobex.commons.localization.util;

public interface TranslationErrorHandler {

	void handleTranslationError(Exception e);
}
