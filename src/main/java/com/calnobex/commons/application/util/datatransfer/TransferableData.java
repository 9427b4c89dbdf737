/*
 * Carries a list of records across the clipboard as Java-serialized bytes, made once when the
 * object is built. While writing, the parent of the first record is replaced by a marker constant.
 * read puts a parent given by the caller in the marker's place, so the records come back attached
 * to that parent instead of their source. For its one flavor, getTransferData hands back this
 * object itself.
 */
package com.calnobex.commons.application.util.datatransfer;

import com.calnobex.commons.data.Record;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class TransferableData implements Transferable, Serializable {
	private static final long serialVersionUID = 1L;

	private enum Parent {
		MARK
	}

	/**
	 * Because the field is transient, a copy of this object made by serialization has a null
	 * flavor.
	 */
	private final transient DataFlavor flavor;
	private final byte[] data;

	TransferableData(DataFlavor flavor, final List<? extends Record> records) throws IOException {
		this.flavor = flavor;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes) {
			{
				enableReplaceObject(true);
			}

			protected Object replaceObject(Object object) {
				// The check is by identity against the first record's parent. get(0) means an
				// empty list cannot be written.
				return object == records.get(0).getParent() ? Parent.MARK : object;
			}
		}) {
			out.writeObject(records);
		}
		data = bytes.toByteArray();
	}

	List<?> read(final Record parent) throws IOException, ClassNotFoundException {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data)) {
			{
				enableResolveObject(true);
			}

			protected Object resolveObject(Object object) {
				// Each marker read back becomes the given parent, which may itself be null.
				return object == Parent.MARK ? parent : object;
			}
		}) {
			return (List<?>) in.readObject();
		}
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { flavor };
	}

	public boolean isDataFlavorSupported(DataFlavor other) {
		return flavor.equals(other);
	}

	public Object getTransferData(DataFlavor other) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(other)) {
			throw new UnsupportedFlavorException(other);
		}
		// Returns itself, so the receiver can call read with its own parent.
		return this;
	}
}
