/*
 * A project whose records carry tags, with lookups by tag name plus cascading delete and rename of
 * a tag.
 */
package com.calnobex.commons.application.data;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public interface TaggedProject {

	interface Tagged {
		List<String> getTags();
	}

	List<? extends Tagged> getTaggedRecords();

	default List<String> getAllTags() {
		// The TreeSet returns the tags of all records sorted and without duplicates.
		TreeSet<String> tags = new TreeSet<String>();
		getTaggedRecords().forEach(record -> tags.addAll(record.getTags()));
		return new ArrayList<String>(tags);
	}

	int getTagUsage(String tagName);

	void deleteTagCascade(String tagName);

	void replaceTagCascade(String oldTagName, String newTagName);
}
