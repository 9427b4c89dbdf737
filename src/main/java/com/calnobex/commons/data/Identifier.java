package com.calnobex.commons.data;

import java.io.Serializable;

/**
 * Id of a stored record; second argument of the loading constructors {@code (Database, Identifier)}.
 */
public class Identifier implements Serializable {
	private static final long serialVersionUID = 1L;
}
