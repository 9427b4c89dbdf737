package com.calnobex.spyglass.controllers;

/**
 * The backlinks table tab of a project. Placeholder holding only the leftover flag its callers read
 * (must stay false); the tab itself is written by its owner (S8).
 */
public class BackLinksPanelController {

	public static boolean i;
}
