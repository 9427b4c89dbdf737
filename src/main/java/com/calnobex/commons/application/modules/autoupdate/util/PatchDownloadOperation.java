/*
 * Streams the patch from the update's page reader into its download file, marks success only when
 * the copied byte count equals the expected size, and then notifies the update. download is shared
 * with ChangesLoadOperation, which turns progress reporting off.
 */
package com.calnobex.commons.application.modules.autoupdate.util;

import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.util.UnicodeURL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class PatchDownloadOperation extends Operation {

	final AutoUpdateOperation update;

	PatchDownloadOperation(AutoUpdateOperation update) {
		this.update = update;
	}

	protected void execute() throws Exception {
		// Success needs an exact byte match: with expectedSize 1000 and 998 bytes copied,
		// downloadSuccess is false, and patchDownloaded still runs.
		update.downloadSuccess = download(update.patchUrl, update.downloadFile, true) == update.expectedSize;
		update.patchDownloaded();
	}

	long download(UnicodeURL url, File file, final boolean progress) throws IOException, InterruptedException {
		// The wrapping stream counts bytes as they pass and, when progress is on, reports the
		// running total after each chunk.
		try (InputStream in = update.pageReader.openStream(url); OutputStream out = new FilterOutputStream(new FileOutputStream(file)) {
			private long size;

			// Overriding the array write sends each chunk to the underlying stream in one call,
			// instead of FilterOutputStream's default of writing byte by byte.
			public void write(byte[] bytes, int offset, int length) throws IOException {
				out.write(bytes, offset, length);
				size += length;
				if (progress) {
					update.updateDownloadPatchProgress(size);
				}
			}
		}) {
			// Returns the count copyStream reports; try-with-resources closes both streams even
			// when copying fails.
			return AutoUpdateOperation.copyStream(in, out);
		}
	}
}
