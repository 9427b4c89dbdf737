package com.calnobex.commons.gui;

/**
 * The start-up splash window; the programs show none.
 */
public class SplashScreen {
}
