/*
 * Wraps the bytes of a key tag so that it can key hash maps and be sorted. Equality and hashing go
 * by array content, while ordering goes by the long that ByteUtils derives from the bytes. The
 * static arrays are the tag values that KeyTagSet and KeyUtils compare against.
 */
package com.oblevex.justinmobile.obscured;

import java.util.Arrays;

public class KeyTag implements Comparable {
    public static final byte[] TAG_ZERO = new byte[]{0};
    public static final byte[] TAG_ONE = new byte[]{1};
    public static final byte[] TAG_TWO = new byte[]{2};
    public static final byte[] TAG_THREE = new byte[]{3};
    @Deprecated
    public static final byte[] TAG_TEN = new byte[]{(byte)10};
    public static final byte[] TAG_ELEVEN = new byte[]{(byte)11};
    public static final byte[] TAG_SIXTEEN = new byte[]{(byte)16};
    /** The tag of the key kN that secure sessions run with. */
    public static final byte[] KN = TAG_ONE;
    public byte[] bytes;

    public KeyTag(byte[] bytes){
         this.bytes = bytes;
    }

     /**
      * Orders by the long values that ByteUtils.bytesToLong gives for both byte arrays. It throws
      * ClassCastException if given anything other than a KeyTag.
      */
     @Override
     public final int compareTo(Object o) {
          KeyTag t = (KeyTag) o;
          long myValue = ByteUtils.bytesToLong(this.bytes);
          long hisValue = ByteUtils.bytesToLong(t.bytes);
          return ((myValue < hisValue) ? -1 : ((myValue > hisValue) ? 1 : 0));
     }

     @Override
     public final boolean equals(Object o) {

          if (o == null) return false;

          if (!(o instanceof KeyTag)) return false;

          KeyTag other = (KeyTag) o;

          if (!Arrays.equals(this.bytes, other.bytes)) return false;

          return true;
     }

     /**
      * Starts from 1 and folds each signed byte in as ret*17+b, which matches equals on array
      * content; for example, {11} gives 17+11=28 and {1} gives 18.
      */
     @Override
     public final int hashCode() {

          byte[] byteHash = this.bytes;
          int ret = 1;

          int length = byteHash.length;

          for(int idx = 0; idx < length; ++idx) {
               int bt = byteHash[idx];
               ret = 17 * ret + bt;
          }
          return ret;
     }

     @Override
     public final String toString() {
          return (this.bytes == null)? "": ByteUtils.bytesToHex(this.bytes);
     }
}
