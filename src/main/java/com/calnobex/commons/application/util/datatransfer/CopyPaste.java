/*
 * Moves records of one class through the system clipboard by packing them into a TransferableData
 * under a data flavor. copy serializes the list. paste reads it back against the parent from
 * getParent, keeps only instances of the record class, and then runs modification and addRecord on
 * each record in that order. duplicate makes the same serialized round trip without the clipboard.
 * Failures while reading or writing surface as IllegalStateException.
 */
package com.calnobex.commons.application.util.datatransfer;

import com.calnobex.commons.data.Record;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class CopyPaste<T extends Record> {

	private final Class<T> recordClass;
	private final DataFlavor flavor;

	public CopyPaste(Class<T> recordClass) {
		// The default flavor has TransferableData as its representation class and the record class
		// name as its human-readable name.
		this(recordClass, new DataFlavor(TransferableData.class, recordClass.getName()));
	}

	public CopyPaste(Class<T> recordClass, DataFlavor flavor) {
		this.recordClass = recordClass;
		this.flavor = flavor;
	}

	protected abstract void addRecord(T record);

	protected abstract Record getParent();

	protected abstract void modification(T record);

	private static Clipboard getClipboard() {
		return Toolkit.getDefaultToolkit().getSystemClipboard();
	}

	public void copy(List<T> records) {
		try {
			getClipboard().setContents(new TransferableData(flavor, records), null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean canPaste() {
		return getClipboard().isDataFlavorAvailable(flavor);
	}

	public List<T> paste() {
		List<T> pasted = new ArrayList<T>();
		try {
			Transferable contents = getClipboard().getContents(null);
			if (contents != null && contents.isDataFlavorSupported(flavor)) {
				// read puts this editor's getParent() where the source parent was written, so
				// pasted records hang under the current parent.
				for (Object record : ((TransferableData) contents.getTransferData(flavor)).read(getParent())) {
					// Objects of other classes are dropped, so the result holds only T values.
					if (recordClass.isInstance(record)) {
						pasted.add(recordClass.cast(record));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// This loop runs outside the try, so exceptions from modification or addRecord pass
		// through unwrapped. modification comes first, so each record is adjusted before it is
		// added.
		for (T record : pasted) {
			modification(record);
			addRecord(record);
		}
		return pasted;
	}

	public T duplicate(T record) {
		try {
			// Serializing and reading back one record gives a copy attached to getParent(). The
			// copy is not added anywhere, and get(0) is its only element.
			return recordClass.cast(new TransferableData(flavor, Collections.singletonList(record)).read(getParent()).get(0));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
