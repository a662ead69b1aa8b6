/*
 * One entry of a KeyTagSet: a tag, its raw value, the access flags from a tag-3 control byte, and
 * whether it came from an authenticated record. Equality compares the value bytes and the flags as
 * sets, and toString lists every field.
 */
package com.oblevex.justinmobile.obscured;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TagValue {

     /**
      * Each mask is one bit of the control byte that KeyTagSet tests; a flag is present when its
      * bit is set, independent of the others.
      */
     public enum AccessFlag {
          WRITE_WITHOUT_SECURITY((byte)0x20),
          READ_WITHOUT_SECURITY((byte)0x10),
          WRITABLE((byte)0x08),
          READABLE((byte)0x04),
          REMOVE_IF_ABSENT((byte)0x02),
          OVERWRITE_IF_PRESENT((byte)0x01);
          public byte mask;
          AccessFlag(byte bb){
               this.mask = bb;
          }
     }

     public KeyTag tag;
     public byte[] rawValue;
     public List<AccessFlag> accessFlags;
     public boolean authenticated;

     public TagValue(KeyTag tag, byte[] rawValue, List<AccessFlag> accessFlags, boolean authenticated) {
          this.tag = tag;
          this.rawValue = rawValue;
          this.accessFlags = accessFlags;
          this.authenticated = authenticated;
     }

     public final String getValueHex(){
          return ByteUtils.bytesToHex(this.rawValue);
     }

     @Override
     public final boolean equals(Object o) {

          if (o == null) return false;

          if (!(o instanceof TagValue)) return false;

          TagValue tV = (TagValue) o;

          // The tag is compared by reference, so values built on different but equal KeyTag
          // objects are unequal.
          if (tag != tV.tag) return false;

          if (!Arrays.equals(this.rawValue, tV.rawValue))  return false;

          if (this.accessFlags == null && tV.accessFlags != null) return false;

          if (this.accessFlags != null && tV.accessFlags == null) return false;

          if (this.accessFlags != null && tV.accessFlags != null) {

               // Flags compare as sets, so order and repeats do not matter; a null list equals
               // only another null list.
               Set<AccessFlag> af = new HashSet<AccessFlag>(this.accessFlags);

               if (!af.equals(new HashSet<AccessFlag>(tV.accessFlags))) return false;
          }

          if (this.authenticated != tV.authenticated) {
               return false;
          }
          return true;
     }

     @Override
     public final String toString() {

          // Produces the tag hex, a dash and the value hex, then " (NAME)" for each flag in list
          // order; a null value prints as nothing.
          StringBuilder sb = new StringBuilder(tag.toString() + "-" + ((rawValue == null)? "": ByteUtils.bytesToHex(rawValue)));

          if (accessFlags != null) for (AccessFlag f : accessFlags) {

               sb.append(" (" + f.name() + ")");
          }

          return sb.toString();
     }

}
