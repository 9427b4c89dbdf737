package com.calnobex.spyglass.data;

import java.io.Serializable;

/**
 * One linking domain in the comparison of projects; kept with the project.
 */
public class CompareDomainInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
