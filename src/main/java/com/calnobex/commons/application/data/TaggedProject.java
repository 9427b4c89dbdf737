package com.calnobex.commons.application.data;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * A project whose records carry tags, as the tag manager sees it: the tags, how many records carry
 * each, and a tag renamed or removed on every record.
 */
public interface TaggedProject {

	/** A record that carries tags. */
	interface Tagged {
		List<String> getTags();

		void setTags(List<String> tags);
	}

	List<? extends Tagged> getTaggedRecords();

	/** The tags the records carry, each once, in order. */
	default List<String> getAllTags() {
		TreeSet<String> tags = new TreeSet<String>();
		getTaggedRecords().forEach(record -> tags.addAll(record.getTags()));
		return new ArrayList<String>(tags);
	}

	default int getTagUsage(String tagName) {
		return (int) getTaggedRecords().stream().filter(record -> record.getTags().contains(tagName)).count();
	}

	default void deleteTagCascade(String tagName) {
		replaceTagCascade(tagName, null);
	}

	/** Renames the tag on every record that carries it; a null name removes it. */
	default void replaceTagCascade(String oldTagName, String newTagName) {
		for (Tagged record : getTaggedRecords()) {
			List<String> tags = record.getTags();
			int index = tags.indexOf(oldTagName);
			if (index >= 0) {
				if (newTagName == null) {
					tags.remove(index);
				} else {
					tags.set(index, newTagName);
				}
				record.setTags(tags);
			}
		}
	}
}
