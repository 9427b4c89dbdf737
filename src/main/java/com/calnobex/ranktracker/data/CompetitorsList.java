/*
 * Competitors owned by one project; the list also runs registered listeners after every
 * modification.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.RecordList;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompetitorsList extends RecordList<RankTrackerProject, Competitor> {

	private static final long serialVersionUID = 1L;

	/**
	 * Created on the first registration and not serialized. The copy-on-write list lets the
	 * listeners run while others are being added or removed.
	 */
	private transient List<Runnable> listeners;

	public CompetitorsList(RankTrackerProject parent) {
		super(parent);
	}

	public Competitor createCompetitor() {
		return new Competitor(this);
	}

	public synchronized void addTableModifiedListener(Runnable listener) {
		if (listeners == null) {
			listeners = new CopyOnWriteArrayList<Runnable>();
		}
		listeners.add(listener);
	}

	public synchronized void removeTableModifiedListener(Runnable listener) {
		if (listeners != null) {
			listeners.remove(listener);
		}
	}

	/**
	 * Listeners run on the calling thread, after the superclass has marked the list modified.
	 */
	protected void markModified() {
		super.markModified();
		if (listeners != null) {
			for (Runnable listener : listeners) {
				listener.run();
			}
		}
	}
}
