package com.calnobex.commons.application.views;

/**
 * Standard message dialogs.
 */
public class MessageDialogProvider {

	public static boolean breakFlag;
}
