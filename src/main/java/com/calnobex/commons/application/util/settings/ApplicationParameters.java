package com.calnobex.commons.application.util.settings;

/**
 * The application's settings, as the application controller hands them to its parts.
 */
public class ApplicationParameters {
}
