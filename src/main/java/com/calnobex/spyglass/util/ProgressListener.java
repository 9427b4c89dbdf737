/*
 * Callback base; subclasses implement complete, which takes a step string.
 */
package com.calnobex.spyglass.util;

public abstract class ProgressListener {
	public abstract void complete(String step);
}
