/*
 * Class with no members, state or behaviour.
 */
package com.calnobex.commons.gui;

public class SplashScreen {
}
