/*
 * Empty package-private class with no members or behavior.
 */
package com.calnobex.commons.application.modules.googleanalytics.controllers;

class SyntheticAccessMarker {
}
