/*
 * Helpers that KeyTagSet uses to normalise tag bytes and to recognise the tags 10, 11 and 16 that
 * it treats as known keys. The class also holds the logger KeyTagSet reads.
 */
package com.oblevex.justinmobile.obscured;

import java.util.Arrays;
import java.util.List;

public class KeyUtils {
     public static Logger logger = LoggerHelper.createLogger(KeyUtils.class);

     /**
      * Returns the bytes from the first non-zero byte on; for example, {0,0,5,0} gives {5,0}. An
      * all-zero or empty array gives {0}, so zero keeps one byte. Both branches return a new
      * array.
      */
     public static byte[] stripLeadingZeros(byte[] bytes) {
          int i = -1;
          int k = 0;
          while (k < bytes.length) {
               if (bytes[k] != 0) {
                    i = k;
                    break;
               }

               k++;
          }

          byte[] r;
          if (i == -1) {
               r = new byte[]{0};
          } else {
               r = new byte[bytes.length - i];
               System.arraycopy(bytes, i, r, 0, bytes.length - i);
          }

          return r;
     }

     public static List<byte[]> knownKeys = Arrays.asList(
          KeyTag.TAG_TEN,
          KeyTag.TAG_ELEVEN,
          KeyTag.TAG_SIXTEEN
     );
     /**
      * Compares by content against each known key and stops at the first match.
      */
     public static boolean isKnownKey(byte[] key){
          boolean found = false;
          for (int k = 0; k < knownKeys.size() && !found; k++){
               if (Arrays.equals(knownKeys.get(k), key)){
                    found = true;
               }
          }
          return found;
     }

}
