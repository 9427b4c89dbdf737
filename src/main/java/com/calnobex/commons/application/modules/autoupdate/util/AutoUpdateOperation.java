/*
 * Abstract composite operation that holds the shared state of one update download and runs a
 * patch-download and a changes-load sub-operation, each given this instance and its
 * package-visible fields. Subclasses supply the callbacks for loaded changes and patch progress.
 * copyStream is the byte-copying helper, and the static abortRequested field is read both by it
 * and by AutoUpdate.
 */
package com.calnobex.commons.application.modules.autoupdate.util;

import com.calnobex.commons.io.pagereader.IConnectionSettings;
import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.pagereader.PageReaderFactory;
import com.calnobex.commons.io.pagereader.http.ServerRequestInfo;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.modules.concurrent.util.operations.ConcurrentCompositeOperation;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.Util;
import com.calnobex.commons.util.Version;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class AutoUpdateOperation extends ConcurrentCompositeOperation {
    PageReader pageReader;
    Version version;
    UnicodeURL updateUrl;
    UnicodeURL patchUrl;
    File downloadFile;
    long updateSize;
    long expectedSize;
    boolean downloadSuccess;
	/**
	 * Static, so one value is shared by every operation and by AutoUpdate; any nonzero value makes
	 * copyStream stop early.
	 */
	public static int abortRequested;
	/**
	 * Set by the static block below and used as this operation's string key in the constructor.
	 */
	private static final String stringKey;
    
    // Decodes the operation's string key: every char is XORed with a five-value repeating key
    static {
        char[] chs = "".toCharArray();
        int index = 0;
        while (index < chs.length) {
            int k;
            // Index 6 gives 6 % 5 = 1 and so the value 76.
            switch (index % 5) {
                case 0:
                    k = 108;
                    break;
                case 1:
                    k = 76;
                    break;
                case 2:
                    k = 17;
                    break;
                case 3:
                    k = 47;
                    break;
                default:
                    k = 101;
                    break;
            }
            chs[index] = (char) (chs[index] ^ k);
            index++;
        }
        stringKey = (new String(chs)).intern();
    }


    /**
     * The parameters are stored under other names: changesUrl in updateUrl, updateListUrl in
     * patchUrl, previousProgramSize in updateSize and downloadSize in expectedSize.
     */
    public AutoUpdateOperation(IConnectionSettings connectionSettings, ServerRequestInfo serverRequestInfo, Version version, UnicodeURL changesUrl, UnicodeURL updateListUrl, File downloadFile, long previousProgramSize, long downloadSize) {
        super(new CommonsStringKey(stringKey));
        this.pageReader = PageReaderFactory.getInstance(connectionSettings).createPageReaderForOurServices(serverRequestInfo);
        this.version = version;
        this.updateUrl = changesUrl;
        this.patchUrl = updateListUrl;
        this.downloadFile = downloadFile;
        this.updateSize = previousProgramSize;
        this.expectedSize = downloadSize;

        // Both sub-operations are built with this instance, so they share its page reader, URLs,
        // file and sizes.
        addSubOperation(new PatchDownloadOperation(this));
        addSubOperation(new ChangesLoadOperation(this));
    }    
    
    
    protected abstract void changesLoaded(File result);
    
    /**
     * Default does nothing; subclasses may override it.
     */
    protected void patchDownloaded() {};

    protected abstract void updateDownloadPatchProgress(long size);

    public boolean isDownloadSuccess() {
        return downloadSuccess;
    }

    /**
     * Returns the number of bytes copied, counted in an int.
     */
    static int copyStream(InputStream in, OutputStream out) throws IOException, InterruptedException {
    	// Read once at the start, so a change to abortRequested during the copy has no effect on
    	// this call.
    	int abort = abortRequested;
        byte[] buffer = new byte[4096];
        int len, size = 0;

        while ((len = in.read(buffer)) != -1) {
        // The interrupt check runs both before and after each write.
        Util.checkInterrupted();
            out.write(buffer, 0, len);
        Util.checkInterrupted();

            size += len;
            // With a nonzero value the loop ends after the first chunk, so at most 4096 bytes are
            // written.
            if(abort != 0) {
            	break;
            }
        }
        
        return size;
    }    
}
