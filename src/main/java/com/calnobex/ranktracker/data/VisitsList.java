/*
 * Serializable list of integer visit counts, either empty or copied from an existing collection.
 */
package com.calnobex.ranktracker.data;

import java.util.ArrayList;
import java.util.Collection;

public class VisitsList extends ArrayList<Integer> {

	private static final long serialVersionUID = 1L;

	public VisitsList() {
	}

	public VisitsList(Collection<Integer> visits) {
		super(visits);
	}
}
