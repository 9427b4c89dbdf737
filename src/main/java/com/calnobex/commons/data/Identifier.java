/*
 * Empty serializable type; instances carry no state of their own.
 */
package com.calnobex.commons.data;

import java.io.Serializable;

public class Identifier implements Serializable {
	private static final long serialVersionUID = 1L;
}
