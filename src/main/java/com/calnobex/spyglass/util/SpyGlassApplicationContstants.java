/*
 * Supplies the application's constants object, built from a file whose name is stored encoded and
 * restored by decode when the class loads. getInstance creates one shared instance through the
 * inherited getInstance(Class) lookup and returns it on later calls.
 */
package com.calnobex.spyglass.util;

import com.calnobex.commons.mvc.util.ApplicationContstants;

import java.io.IOException;

public class SpyGlassApplicationContstants extends ApplicationContstants {

    /**
     * Decoded once during class initialisation; the constructor passes it to the superclass.
     */
    public final static String CONSTANTS_FILE_NAME = decode("");

    private static SpyGlassApplicationContstants instance;
    
    public SpyGlassApplicationContstants() {
        super(CONSTANTS_FILE_NAME);
    }

    // XORs every character with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 116;
                    break;
                case 1:
                    key = 18;
                    break;
                case 2:
                    key = 77;
                    break;
                case 3:
                    key = 38;
                    break;
                default:
                    key = 31;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }
    
    /**
     * Synchronized so concurrent first calls build only one instance; if loading throws
     * IOException, the trace is printed, null is returned, and the next call tries again.
     */
    public static synchronized SpyGlassApplicationContstants getInstance(){
        if(instance == null){
            try {
                instance = (SpyGlassApplicationContstants) getInstance(SpyGlassApplicationContstants.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        return instance;
        
    }
 }
