/*
 * Describes UniversalSearchTypesList values to the ElementalType field framework by reporting the
 * field class and a description. The description and the message for a missing description sit in
 * a two-entry array. The static initializer fills that array once, so every instance reads the
 * same strings.
 */
package com.calnobex.ranktracker.data.fields.types;

import com.calnobex.commons.application.modules.io.searchengine.data.UniversalSearchTypesList;
import com.calnobex.commons.data.field.types.ElementalType;
import com.calnobex.commons.data.field.types.operations.Operation;

import java.io.IOException;

public class UniversalSearchTypeListType extends ElementalType<UniversalSearchTypesList> {
   /**
    * Entry 0 is the description text and entry 1 is the exception message used when entry 0 is
    * null.
    */
   private static final String[] descriptions;

   public Class<UniversalSearchTypesList> getFieldClass() {
      return UniversalSearchTypesList.class;
   }

   public String getDescription() {
      // Reads the shared array; when entry 0 is null an IllegalStateException carrying entry 1 as
      // its message is thrown instead of a result.
      String description = descriptions[0];
      if(description == null) {
         throw new IllegalStateException(descriptions[1]);
      }
      if(description == null) {
         throw new IllegalStateException(descriptions[1]);
      }
      return description;
   }

   public Operation[] getAvailableOperations() {
      return null;
   }

   public String serialize(UniversalSearchTypesList list) throws IOException {
      return null;
   }

   @Override
   public UniversalSearchTypesList deserialize(String value) throws IOException {
      return null;
   }

   // XOR-decodes an obfuscated string constant
   private static String decode(String encoded) {
      // The key depends only on the index mod 5, so positions 0, 5, 10 and so on share one key;
      // the characters are changed in a copy and the result is interned.
      char[] chars = encoded.toCharArray();
      int i = 0;
      while(i < chars.length) {
         int key;
         switch(i % 5) {
            case 0:
               key = 62;
               break;
            case 1:
               key = 3;
               break;
            case 2:
               key = 55;
               break;
            case 3:
               key = 92;
               break;
            default:
               key = 47;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
         i++;
      }
      return new String(chars).intern();
   }

   static {
      // Both entries are filled in a local array first, so descriptions is assigned exactly once,
      // with both values already in place.
      String[] strings = new String[2];
      strings[0] = decode("");
      strings[1] = decode("");
      descriptions = strings;
   }
}
