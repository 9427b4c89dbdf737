/*
 * Abstract base for commands that act on a project path. Each subclass turns itself into a
 * CommandExecutor bound to a given ApplicationController through getCommandExecutor. The class
 * also holds shared string constants: report kinds, parameter names, template and profile keys,
 * and field names for building file and directory names. All of them are restored at class load by
 * decode. executorFlag is a public static that ScheduledCommand reads and writes.
 */
package com.calnobex.commons.application.modules.commands;

import com.calnobex.commons.application.modules.commands.execution.CommandExecutor;
import com.calnobex.commons.mvc.controllers.ApplicationController;

public abstract class Command {
    public static final String REPORT = decode("");
    public static final String SITE_REPORT = decode("");
    public static final String PAGE_REPORT = decode("");

    public final static String CURRENT_PROJECT = decode("");

    public final static String FILE_PATH_PARAM = decode("");
    public final static String TASK_NAME_PARAM = decode("");
    
    /**
     * Unlike the constants around them, these two keys are not final, so any code can reassign
     * them at run time.
     */
    public static String REPORT_TEMPLATE_KEY = decode("");
    public static String EXPORT_TEMPLATE_KEY = decode("");
    
    public static final String FILE_ADD_PREFIX_FIELD = decode("");
    public static final String FILE_REPORT_FILE_NAME_PREFIX_FIELD = decode("");
    public static final String FILE_APPEND_CUSTOMER_NAME_FIELD = decode("");
    public static final String FILE_APPEND_CUSTOMER_WEB_ADDRESS_FIELD = decode("");
    public static final String FILE_APPEND_CUSTOMER_URL_FIELD = decode("");
    public static final String FILE_APPEND_CURRENT_DATE_FIELD = decode("");

    public static final String DIR_ADD_PREFIX_FIELD = decode("");
    public static final String DIR_REPORT_FILE_NAME_PREFIX_FIELD = decode("");
    public static final String DIR_APPEND_CUSTOMER_NAME_FIELD = decode("");
    public static final String DIR_APPEND_CUSTOMER_WEB_ADDRESS_FIELD = decode("");
    public static final String DIR_APPEND_CUSTOMER_URL_FIELD = decode("");
    public static final String DIR_APPEND_CURRENT_DATE_FIELD = decode("");

    public static final String FILE_EXTENSION = decode("");
    public static final String PUBLISHING_PROFILES_KEY = decode("");
    
    public static final String FILE_ZIP_REPORT = decode("");
    
    public static final String EXPORT_REPORT = decode("");
    
    /**
     * The path passed at construction; subclasses read it directly or through getProjectPath.
     */
    protected String projectPath;
    
    public static boolean executorFlag = false;
    
    protected Command(String projectPath) {
        this.projectPath = projectPath;
    }

    public String getProjectPath() {
        return projectPath;
    }

    public abstract CommandExecutor getCommandExecutor(ApplicationController applicationController);

    // Restores a string constant stored in XOR-encoded form.
    private static String decode(String strDecode) {
        // Decoding runs in two steps: a possible extra XOR for one-character input, then the
        // general five-key pass over the same array.
        char[] charArray = decodeChars(strDecode);
        return decodeString(charArray);
    }

    // Single-character constants carry an extra XOR on their only character.
    private static char[] decodeChars(String strDecode) {
        char[] chars = strDecode.toCharArray();
        // Only input of length 1 gets this extra XOR, so a one-character constant is XORed twice
        // at index 0: first with 0x66, then with 'o'.
        if (chars.length == 1) {
            chars[0] ^= 0x66;
        }
        return chars;
    }

    private static String decodeString(char[] charArray) {
        for (int i = 0; i < charArray.length; i++) {
            // The key cycles through five characters by index mod 5, so index 6 lands in case 1
            // and is XORed with 'V'. XOR with the same key undoes itself.
            switch (i % 5) {
                case 0:
                    charArray[i] ^= 'o';
                    break;
                case 1:
                    charArray[i] ^= 'V';
                    break;
                case 2:
                    charArray[i] ^= '|';
                    break;
                case 3:
                    charArray[i] ^= 'j';
                    break;
                default:
                    charArray[i] ^= 'f';
                    break;
            }
        }
        // Interning makes equal decoded constants share a single String instance.
        return new String(charArray).intern();
    }
}
