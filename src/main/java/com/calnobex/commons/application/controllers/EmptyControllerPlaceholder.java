/*
 * A package-private class with no fields or methods.
 */
package com.calnobex.commons.application.controllers;

class EmptyControllerPlaceholder {
}
