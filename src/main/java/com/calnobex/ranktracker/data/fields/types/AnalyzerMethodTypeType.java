/*
 * Maps AnalyzerMethodType constants to and from text for the EnumType field framework, using each
 * constant's declared name. One shared instance, TYPE, is built in the static initializer. That
 * happens only after typeName is set, because the private constructor hands typeName to the
 * superclass.
 */
package com.calnobex.ranktracker.data.fields.types;

import com.calnobex.commons.data.field.types.EnumType;
import com.calnobex.ranktracker.data.AnalyzerMethodType;

import java.io.IOException;

public class AnalyzerMethodTypeType extends EnumType<AnalyzerMethodType> {
   /**
    * Name handed to EnumType; it must be assigned before TYPE is constructed, or the constructor
    * would pass null.
    */
   private static final String typeName;
   public static final AnalyzerMethodTypeType TYPE;

   private AnalyzerMethodTypeType() {
      super(AnalyzerMethodType.class, typeName);
   }

   /**
    * A constant FOO is written as "FOO"; a null argument throws NullPointerException.
    */
   public String serialize(AnalyzerMethodType type) throws IOException {
      return type.name();
   }

   @Override
   public AnalyzerMethodType deserialize(String value) throws IOException {
      // Needs the exact, case-sensitive name that serialize writes; an unknown name throws
      // IllegalArgumentException rather than IOException.
      return AnalyzerMethodType.valueOf(value);
   }

   // XOR-decodes an obfuscated string constant
   private static String decode(String encoded) {
      // Works on a copy of the characters, so the argument is left as is; the key repeats every
      // five positions, so index 7 uses the same key as index 2.
      char[] chars = encoded.toCharArray();
      int i = 0;
      while(i < chars.length) {
         int key;
         switch(i % 5) {
            case 0:
               key = 9;
               break;
            case 1:
               key = 93;
               break;
            case 2:
               key = 1;
               break;
            case 3:
               key = 101;
               break;
            default:
               key = 116;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
         i++;
      }
      return new String(chars).intern();
   }

   static {
      // Keep this order: the constructor below reads typeName.
      typeName = decode("");
      TYPE = new AnalyzerMethodTypeType();
   }
}
