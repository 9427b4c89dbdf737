/*
 * Checks RecordBean's value rules on a two-level record: set stores a field value, fires one
 * RecordModifiedEvent to the record's listeners, and marks the parent modified. A value equal to
 * the stored one does neither. Listeners are attached to the child, while the modified flag is
 * read on the parent.
 */
package com.calnobex.commons.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.data.field.StringValueField;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RecordBeanRulesTest {
	static class Item extends RecordBean {
		/**
		 * Two fields with the same arguments; the test requires them to keep separate values.
		 */
		static final StringValueField<Item> FIRST = new StringValueField<Item>("", Item.class);
		static final StringValueField<Item> SECOND = new StringValueField<Item>("", Item.class);

		Item(Record parent) {
			super(parent);
		}
	}

	@Test
	public void onlyAChangedValueMarksTheRecordTreeAndNotifies() {
		Item parent = new Item(null);
		Item item = new Item(parent);
		final List<RecordModifiedEvent<?, ?>> events = new ArrayList<RecordModifiedEvent<?, ?>>();
		item.addRecordModifiedListener(events::add);
		item.set(Item.FIRST, "one");
		item.set(Item.SECOND, "two");
		assertEquals("one", item.get(Item.FIRST));
		assertEquals("two", item.get(Item.SECOND));
		assertEquals(2, events.size());

		parent.setModified(false);
		// A distinct String object equal to the stored one: no event and no change to the parent,
		// so values are compared by equality.
		item.set(Item.FIRST, new String("one"));
		assertFalse(parent.isModified());
		assertEquals(2, events.size());
		// Replacing a value with null counts as a change.
		item.set(Item.FIRST, null);
		assertTrue(parent.isModified());
		assertEquals(3, events.size());
	}
}
