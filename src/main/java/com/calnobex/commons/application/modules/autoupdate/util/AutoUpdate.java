/*
 * Downloads and installs an application update described by an UpdateInfo. downloadUpdate clears
 * and recreates a temporary folder, then runs a DownloadUpdateTask through
 * ThreadSafeUtil.invokeAndWait, showing error dialogs when the folder or the download fails.
 * showUpdateProgress opens a progress dialog; when the user confirms and the download succeeded,
 * launchUpdater copies a launcher folder into the temporary folder and starts a separate process
 * running Updater. It then shuts the controller down. Dialog keys, file names and command tokens
 * are read by index from encodedStrings, which the static initializer fills once at class load.
 */
package com.calnobex.commons.application.modules.autoupdate.util;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.autoupdate.controllers.UpdateProgressDialogController;
import com.calnobex.commons.gui.SplashScreen;
import com.calnobex.commons.gui.locale.LocalizedOptionPane;
import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.io.CopyUtils;
import com.calnobex.commons.io.IOUtils;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.localization.stringkey.ProjectStringKey;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.localization.stringkey.StringKeyStorage;
import com.calnobex.commons.modules.io.autoupdate.util.UpdateInfo;
import com.calnobex.commons.modules.io.autoupdate.util.Updater;
import com.calnobex.commons.mvc.util.ApplicationIOUtils;
import com.calnobex.commons.util.ApplicationUtil;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.ThreadSafeUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.Version;
import com.calnobex.commons.util.os.Platform;

import javax.swing.JOptionPane;
import java.io.File;
import java.io.IOException;

public class AutoUpdate {

    static final String environmentValue;
    /**
     * Sixteen entries, indexes 0 to 15, read by fixed position in the methods below, so the order
     * of entries in the static initializer must not change.
     */
    private static final String[] encodedStrings;
    private ApplicationControllerImpl controller;

    /**
     * Held with controller and splashScreen on this instance, which is passed whole to
     * DownloadUpdateTask.
     */
    String[] args;

    SplashScreen splashScreen;

    public AutoUpdate(ApplicationControllerImpl controller, SplashScreen splashScreen, String[] args) {
        this.splashScreen = splashScreen;
        this.controller = controller;
        this.args = args;
    }

    public void autoupdate(UpdateInfo updateInfo) throws IOException, InterruptedException {
        // Skips the whole update when the system property named by encodedStrings[9] has a
        // non-empty value.
        if (!StringUtil.isEmpty(System.getProperties().getProperty(encodedStrings[9]))) {
            return;
        }

        downloadUpdate(controller, updateInfo);
    }

    private void downloadUpdate(ApplicationControllerImpl controller, UpdateInfo updateInfo) throws IOException, InterruptedException {
        // The size selects the path: a positive size downloads, -1 reports an error and exits, and
        // zero or any other negative value leaves the method with no action.
        long updateSize = updateInfo.getDownloadSize();    

        	if (updateSize > 0) {        
	            // The folder sits under the user temp directory and is named by the short
	            // application name followed by encodedStrings[10].
	            File tmpDir = new File(ApplicationIOUtils.getUserTMPDir(), controller.getShortApplicationName() + encodedStrings[10]);
	            // If the folder cannot be cleared or created, the dialog shows the parent folder's
	            // canonical path and no download is started.
	            if (!prepareDownloadFolder(tmpDir)) {
	                StringKey key = new CommonsStringKey(encodedStrings[15]).createExtension(
	                        new StringKeyStorage.Fixed(encodedStrings[14], tmpDir.getParentFile().getCanonicalPath()));
	                LocalizedOptionPane.showMessageDialog(null, new BundleOptionPaneStringKeySet(
	                        key), JOptionPane.ERROR_MESSAGE);
	                return;
	            }
	
	            try {
	                // Blocks until the task has finished; an IOException from it shows an error
	                // dialog and opens a URL, after which control still reaches the abortRequested
	                // check.
	                ThreadSafeUtil.invokeAndWait(new DownloadUpdateTask(this,controller, updateInfo, updateSize, tmpDir));
	            } catch (IOException e) {
	                LocalizedOptionPane.showMessageDialog(null, new BundleOptionPaneStringKeySet(
	                        new CommonsStringKey(encodedStrings[11])), JOptionPane.ERROR_MESSAGE);
	                Platform.openURL(new CommonsStringKey(encodedStrings[13]).getString());
	            }
	            
	            // With a positive size this check is the last step, because the -1 branch below
	            // cannot match.
	            if(AutoUpdateOperation.abortRequested == 0) {
	            	return;
	            }
        	}
            if (updateSize == -1) {
                LocalizedOptionPane.showMessageDialog(null, new BundleOptionPaneStringKeySet(
                        new CommonsStringKey(encodedStrings[12])), JOptionPane.ERROR_MESSAGE);
                Platform.openURL(new ProjectStringKey(encodedStrings[13]).getString());
                // Passes true to exit after the error dialog and the URL have been shown.
                controller.exit(true);
            }        
    }

 

    /**
     * Recursive: when the dialog asks to repeat, the same call is made again with unchanged
     * arguments, so each repeat adds one stack frame.
     */
    static void showUpdateProgress(UnicodeURL changesUrl, UnicodeURL updateListUrl, ApplicationControllerImpl controller,
            Version version, long previousProgramSize, long downloadSize, File tmpDir, String[] args) throws IOException {
        UpdateProgressDialogController progressDialog = controller.createDialog(UpdateProgressDialogController.class);


        // Only the OK result together with a successful download leads on to launchUpdater.
        if (progressDialog.show(version, controller.getVersion(),previousProgramSize,
                downloadSize, updateListUrl, changesUrl, tmpDir)==JOptionPane.OK_OPTION) {
        	
            if(progressDialog.isDownloadSuccess()) {   
            	launchUpdater(controller, tmpDir, previousProgramSize, args);
            	if(AutoUpdateOperation.abortRequested == 0) {
            		return;
            	}
            }
        }
                
        // Also reached after launchUpdater when abortRequested is nonzero.
        if(progressDialog.isRepeatUpdate()) {
        	showUpdateProgress(changesUrl, updateListUrl, controller, version, previousProgramSize, downloadSize, tmpDir, args);
        }
    }

    private static void launchUpdater(ApplicationControllerImpl controller, File tmpDir, long previousProgramSize, String[] args) throws IOException {
        // This folder holds the launcher sources and is also handed to the updater process as an
        // argument.
        File decompressDir = ApplicationUtil.getUpdateFolder();

        File launcherDir = new File(tmpDir, encodedStrings[7]);
        // The source subfolder depends on the platform: encodedStrings[1] on OS X,
        // encodedStrings[4] everywhere else.
        File src = new File(decompressDir, Platform.isOSX() ? encodedStrings[1] : encodedStrings[4]);
        CopyUtils.copy(new File(src, encodedStrings[7]), launcherDir);

        // Fixed slots are counted from the assignments below: eleven, plus the one extra token
        // added off OS X. For example, with two arguments off OS X the array length is 14 and args
        // are copied from index 12.
        String[] runArgs = new String[(Platform.isOSX() ? 11 : 12) + args.length];
        int shift = 0;
        runArgs[shift++] = encodedStrings[5];
        runArgs[shift++] = encodedStrings[8];
        runArgs[shift++] = encodedStrings[0];
        if (!Platform.isOSX()) {
            runArgs[shift++] = encodedStrings[2];
        }
        runArgs[shift++] = encodedStrings[3];
        runArgs[shift++] = launcherDir.getCanonicalPath();
        runArgs[shift++] = Updater.class.getName();
        // The file name starts with the decimal previous program size; a size of 5000 gives a name
        // beginning with 5000 followed by encodedStrings[6].
        runArgs[shift++] = new File(tmpDir, previousProgramSize + encodedStrings[6]).getCanonicalPath();
        runArgs[shift++] = decompressDir.getCanonicalPath();
        runArgs[shift++] = controller.getShortApplicationName();
        // The boolean is passed as the text true or false.
        runArgs[shift++] = controller.isMinimized() + "";
        runArgs[shift++] = controller.getApplicationName();
        System.arraycopy(args, 0, runArgs, shift, args.length);
        // exec returns without waiting for the child process, so the updater keeps running while
        // this application shuts down.
        Runtime.getRuntime().exec(runArgs);

        controller.shutdown();
    }

    /**
     * Returns false when deleting an existing folder throws, and otherwise the result of mkdirs,
     * which is false when the folder could not be created.
     */
    private static boolean prepareDownloadFolder(File tmpDir) {
        if (tmpDir.exists()) {
            try {
                IOUtils.deleteFolder(tmpDir);
            } catch (IOException e) {
                return false;
            }
        }

        return tmpDir.mkdirs();
    }

    // First decoding step: a single-character value has its char flipped with 0x40
    private static char[] decryptChars(String encoded)
    {
        char[] chars = encoded.toCharArray();
        char[] current = chars;
        // The body runs once: an array of length 0 or of 2 or more returns unchanged, and a
        // length-1 array leaves the loop because its length is not 0.
        do
        {
            if(current.length >= 2 || current.length == 0)
                return chars;
            chars = current;
            current = chars;
        } while(current.length == 0);
        current[0] ^= 0x40;
        return chars;
    }

    // Second decoding step: every char is XORed with a five-value repeating key
    private static String decryptString(char[] chars)
    {
        int index = 0;
        while (index < chars.length) {
            char key;
            // The key is chosen by position mod 5; index 7 gives 7 % 5 = 2 and so the key '%'.
            switch(index % 5) {
                case 0:
                    key = '\116';
                    break;
                case 1:
                    key = '\122';
                    break;
                case 2:
                    key = '%';
                    break;
                case 3:
                    key = '+';
                    break;
                default:
                    key = '@';
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        // intern returns the pooled instance, so equal results share one String object.
        return (new String(chars)).intern();
    }

    static 
    {
         encodedStrings = (new String[] {
            decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars(""))
            , decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars("")), decryptString(decryptChars(""))
        });
        
        
        // Read once at class load; both arguments pass through the same two-step routine as the
        // table entries.
        environmentValue = Platform.getEnviromentVariable(decryptString(decryptChars("")), decryptString(decryptChars("")));
    }    
    
    
}
