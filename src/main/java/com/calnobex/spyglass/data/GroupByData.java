package com.calnobex.spyglass.data;

import com.calnobex.commons.gui.Progressable;

import java.util.List;

public class GroupByData<T> {
	private List<AnalyzeRecord> records;
	private Progressable progressable;
	private T field;

	public static abstract class Acceptor {
		/**
		 * Should return <code>false</code> if field not accepted, otherwise
		 * returns <code>true</code>
		 * 
		 * @param t
		 *            to accept
		 * @return <code>true</code> if accepted, otherwise
		 *         <code>false</code>
		 */
		public abstract boolean accept(GroupByData t);
	}

	public GroupByData(T field, Progressable progressable,
			List<AnalyzeRecord> records) {
		this.records = records;
		this.progressable = progressable;
		this.field = field;
	}

	public T getField() {
		return field;
	}

	public Progressable getProgressable() {
		return progressable;
	}

	public List<AnalyzeRecord> getRecords() {
		return records;
	}
}
