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
	}

	List<? extends Tagged> getTaggedRecords();

	/** The tags the records carry, each once, in order. */
	default List<String> getAllTags() {
		TreeSet<String> tags = new TreeSet<String>();
		getTaggedRecords().forEach(record -> tags.addAll(record.getTags()));
		return new ArrayList<String>(tags);
	}

	int getTagUsage(String tagName);

	void deleteTagCascade(String tagName);

	void replaceTagCascade(String oldTagName, String newTagName);
}
