/*
 * Static helpers for choosing the language. English is the default, further languages are found by
 * probing the classpath for translation properties files, and setLanguage checks that a bundle
 * exists before changing the JVM default locale, which BundleStorage reads.
 */
package com.calnobex.commons.localization.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class Localizations {

	private static final String TRANSLATION = "com.calnobex.commons.localization.util.translation";
	/**
	 * Must be set before setLanguage meets a missing translation, otherwise that call throws
	 * NullPointerException.
	 */
	private static TranslationErrorHandler errorHandler;

	private Localizations() {
	}

	public static Locale getDefaultLocalization() {
		return Locale.ENGLISH;
	}

	public static List<Locale> getLocalizations() {
		List<Locale> localizations = new ArrayList<Locale>();
		localizations.add(getDefaultLocalization());
		for (String language : Locale.getISOLanguages()) {
			// Probes for example
			// /com/calnobex/commons/localization/util/translation_de.properties; English is added
			// first without a probe.
			if (Localizations.class.getResource("/" + TRANSLATION.replace('.', '/') + "_" + language + ".properties") != null) {
				localizations.add(new Locale(language));
			}
		}
		return localizations;
	}

	public static void setTranslationErrorHandler(TranslationErrorHandler handler) {
		errorHandler = handler;
	}

	public static void setLanguage(String language) {
		Locale locale = new Locale(language);
		try {
			if (!language.equals(getDefaultLocalization().getLanguage())) {
				// The no-fallback control makes a missing file for this language throw instead of
				// quietly falling back to the base bundle; English is not checked.
				ResourceBundle.getBundle(TRANSLATION, locale, ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
			}
		} catch (MissingResourceException e) {
			// On a missing translation the handler is told and the default locale stays as it was.
			errorHandler.handleTranslationError(e);
			return;
		}
		if (!language.equals(Locale.getDefault().getLanguage())) {
			// The default locale changes only when the language really differs.
			Locale.setDefault(locale);
		}
	}
}
