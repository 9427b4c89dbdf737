package com.calnobex.commons.localization.util;

/**
 * Told when the translation of a language fails to load.
 */
public interface TranslationErrorHandler {

	void handleTranslationError(Exception e);
}
