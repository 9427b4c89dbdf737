/*
 * Invalidates a controller's data whenever one of a chosen set of fields changes on a record. bind
 * registers a listener on the record and gives the holder a cleanup action that removes that same
 * listener, so the subscription ends when the holder runs it.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.bind.BinderHolder;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.RecordModifiedListener;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.mvc.controllers.Controller;

import java.util.Arrays;
import java.util.List;

class ControllerDataBinder {

	private final Controller controller;
	private final RecordBean record;
	private final BinderHolder holder;
	private final List<Field<?, ?>> fields;

	ControllerDataBinder(Controller controller, RecordBean record, BinderHolder holder, Field<?, ?>... fields) {
		this.controller = controller;
		this.record = record;
		this.holder = holder;
		this.fields = Arrays.asList(fields);
	}

	void bind() {
		RecordModifiedListener listener = event -> {
			// Changes to fields not passed to the constructor are ignored; with no fields given,
			// nothing ever invalidates.
			if (fields.contains(event.getField())) {
				controller.invalidateData();
			}
		};
		record.addRecordModifiedListener(listener);
		holder.hold(() -> record.removeRecordModifiedListener(listener));
	}
}
