/*
 * Parses a hex string of TLV records into a map from key tag to value and access flags. Any decode
 * error, or a missing tag 0, 1 or 2, fails with JustinException 402. Tags 10 and 11 are always
 * seeded with empty values, and tag-3 records define further tags with their own flags. Equality,
 * hashing and isValid all read the resulting map.
 */
package com.oblevex.justinmobile.obscured;

import android.text.TextUtils;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class KeyTagSet {

    /**
     * Assigned only after every required tag is found, so a constructed set always holds tags 0, 1
     * and 2 plus the seeded 10 and 11.
     */
    public ConcurrentHashMap<KeyTag, TagValue> keyTags;

    public KeyTagSet(String s) throws JustinException {

        byte[] raw;
        try{
            // A string that HexUtils cannot parse becomes code 402, the same code used for every
            // parse failure below.
            raw = HexUtils.hexToBytes(s);
        }catch (IllegalArgumentException e){
            throw new JustinException(402);
        }
        
        Logger logger = KeyUtils.logger;
        List<TlvRecord> records = null;
        ConcurrentHashMap<KeyTag, TagValue> keyTags = new ConcurrentHashMap<KeyTag, TagValue>();
        final TagValue.AccessFlag accessFlagWriteWS = TagValue.AccessFlag.WRITE_WITHOUT_SECURITY;
        final TagValue.AccessFlag accessFlagWritable = TagValue.AccessFlag.WRITABLE;
        TlvCodec tlvCodec = new TlvCodec();
        try {
            // Decodes the whole byte array from offset 0 into a flat list of records; any
            // exception becomes 402.
            records = tlvCodec.decodeTlvs(raw,0);
        } catch (Exception e) {
            throw new JustinException(402);
        }

        // Tags 11 and 10 are seeded before any record is read, with empty values, writable and
        // write-without-security flags, and authenticated false. Top-level and tag-3 records
        // carrying tags 10, 11 or 16 are skipped as known keys, so these seeds are never replaced.
        List<TagValue.AccessFlag> elevenFlags = new ArrayList<>();
        elevenFlags.add(accessFlagWritable);
        elevenFlags.add(accessFlagWriteWS);
        KeyTag tagEleven = new KeyTag(KeyTag.TAG_ELEVEN);
        keyTags.put(tagEleven, new TagValue(tagEleven, new byte[0], elevenFlags, false));

        List<TagValue.AccessFlag> tenFlags = new ArrayList<>();
        tenFlags.add(accessFlagWritable);
        tenFlags.add(accessFlagWriteWS);
        KeyTag tagTen = new KeyTag(KeyTag.TAG_TEN);
        keyTags.put(tagTen, new TagValue(tagTen, new byte[0], tenFlags, false));

        for (int i = 0; i < records.size(); i++){
            TlvRecord t = records.get(i);
            List<TagValue.AccessFlag> accessFlags = new ArrayList<>();
            // The tag number becomes bytes with leading zeros stripped so that it can be compared
            // with the one-byte constants; a tag number of 0 yields {0}.
            byte[] tt = KeyUtils.stripLeadingZeros(ByteUtils.longToBytes(t.tagNumber));
            if (!KeyUtils.isKnownKey(tt)){

                // Tags 0, 1 and 2 are stored with their raw value, no access flags and
                // authenticated true. A repeated tag overwrites the earlier entry, and tags not
                // handled here are ignored.
                if (Arrays.equals(tt, KeyTag.TAG_ZERO)) {

                    KeyTag tag = new KeyTag(KeyTag.TAG_ZERO);
                    keyTags.put(tag, new TagValue(tag, t.value, accessFlags, true));

                } else if (Arrays.equals(tt, KeyTag.TAG_ONE)){

                    KeyTag tag = new KeyTag(KeyTag.TAG_ONE);
                    keyTags.put(tag, new TagValue(tag, t.value, accessFlags, true));

                } else if (Arrays.equals(tt, KeyTag.TAG_TWO)){

                    KeyTag tag = new KeyTag(KeyTag.TAG_TWO);
                    keyTags.put(tag, new TagValue(tag, t.value, accessFlags, true));

                } else if (Arrays.equals(tt, KeyTag.TAG_THREE)) {
                    try {

                        // The first value byte is a control byte whose bits map to access flags.
                        // For example, 0x2C sets WRITE_WITHOUT_SECURITY (0x20), WRITABLE (0x08)
                        // and READABLE (0x04). An empty value throws here, and the catch below
                        // skips the entry.
                        byte control = t.value[0];
                        if ((control & accessFlagWriteWS.mask) == accessFlagWriteWS.mask) {
                            accessFlags.add(accessFlagWriteWS);
                        }
                        if ((control & TagValue.AccessFlag.READ_WITHOUT_SECURITY.mask) == TagValue.AccessFlag.READ_WITHOUT_SECURITY.mask) {
                            accessFlags.add(TagValue.AccessFlag.READ_WITHOUT_SECURITY);
                        }
                        if ((control & accessFlagWritable.mask) == accessFlagWritable.mask) {
                            accessFlags.add(accessFlagWritable);
                        }
                        if ((control & TagValue.AccessFlag.READABLE.mask) == TagValue.AccessFlag.READABLE.mask) {
                            accessFlags.add(TagValue.AccessFlag.READABLE);
                        }
                        if ((control & TagValue.AccessFlag.REMOVE_IF_ABSENT.mask) == TagValue.AccessFlag.REMOVE_IF_ABSENT.mask) {
                            accessFlags.add(TagValue.AccessFlag.REMOVE_IF_ABSENT);
                        }
                        if ((control & TagValue.AccessFlag.OVERWRITE_IF_PRESENT.mask) == TagValue.AccessFlag.OVERWRITE_IF_PRESENT.mask) {
                            accessFlags.add(TagValue.AccessFlag.OVERWRITE_IF_PRESENT);
                        }
                        List<TlvRecord> subrecords = null;
                        try {
                            // The bytes after the control byte are decoded as nested TLVs. The 402
                            // thrown on failure is caught by the outer catch, so it drops only
                            // this entry and construction goes on.
                            subrecords = tlvCodec.decodeTlvs(t.value, 1);
                        } catch (Exception exDecode) {
                            throw new JustinException(402);
                        }
                        // Only an entry holding exactly one nested record defines a tag; zero or
                        // several nested records leave nothing behind.
                        if (subrecords.size()==1){
                            TlvRecord inner = subrecords.get(0);
                            KeyTag t3 = new KeyTag(KeyUtils.stripLeadingZeros(ByteUtils.longToBytes(inner.tagNumber)));
                            if (!KeyUtils.isKnownKey(KeyUtils.stripLeadingZeros(ByteUtils.longToBytes(inner.tagNumber)))){
                                boolean found = false;
                                for (KeyTag ta : keyTags.keySet()){
                                    if (ta.equals(t3)){
                                        found = true;
                                        break;
                                    }
                                }
                                // The nested tag is added only if it is not a known key, not 0, 1
                                // or 2, and not already in the map, so the first tag-3 entry for a
                                // tag wins. It gets the decoded flags and authenticated false.
                                if (!(Arrays.equals(t3.bytes, KeyTag.TAG_ZERO) ||
                                        Arrays.equals(t3.bytes, KeyTag.TAG_ONE) ||
                                        Arrays.equals(t3.bytes, KeyTag.TAG_TWO) ) && !found){
                                    keyTags.put(t3, new TagValue(t3, inner.value, accessFlags, false));
                                }
                            }
                        }
                    } catch (Exception ex){
                        // a malformed access entry is skipped
                    }
                }
            }
        }
        // Checked after all records, so tags 0, 1 and 2 may appear in any order.
        if (!keyTags.containsKey(new KeyTag(KeyTag.TAG_ZERO)) ||
                !keyTags.containsKey(new KeyTag(KeyTag.TAG_ONE)) ||
                !keyTags.containsKey(new KeyTag(KeyTag.TAG_TWO))){
            throw new JustinException(402);
        }
        
        this.keyTags = keyTags;
    }

    /**
     * Two sets are equal when they have the same runtime class and the same tag keys; stored
     * values and flags are not compared.
     */
    @Override
    public final boolean equals(Object o) {

        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        KeyTagSet keyTagSet =  (KeyTagSet) o;

        if (!this.keyTags.keySet().equals(keyTagSet.keyTags.keySet())) return false;

        return true;
    }

    /**
     * Returns the stored value for the tag, or null when the tag is absent.
     */
    public final TagValue getKeyTag(KeyTag tag) {
         TagValue result = null;
         if (this.keyTags.containsKey(tag)){
              result = this.keyTags.get(tag);
         }
         return result;

    }

    /**
     * Starts from 0 and combines key hashes as ret*17+h in the map's iteration order; for example,
     * a single key {1} gives 18. A null map gives 0.
     */
    @Override
    public final int hashCode() {

         if (this.keyTags == null) {
              return 0;
         }

         int ret = 0;
         Iterator iterator = this.keyTags.keySet().iterator();

         while(iterator.hasNext()) {
              KeyTag tt = (KeyTag)iterator.next();
              ret = 17 * ret + tt.hashCode();
         }

         return ret;
    }

    /**
     * True when tag 2 holds exactly 32 hex characters, 16 bytes at two characters each, and tag 1
     * holds any non-empty hex value; tag 1 has no length check.
     */
    public final boolean isValid() {

         KeyTag tTwo = new KeyTag(KeyTag.TAG_TWO);
         KeyTag tOne = new KeyTag(KeyTag.TAG_ONE);

         return this.keyTags.containsKey(tTwo) &&
                 !TextUtils.isEmpty(this.keyTags.get(tTwo).getValueHex()) &&
                 HexUtils.isHex(this.keyTags.get(tTwo).getValueHex()) &&
                 this.keyTags.get(tTwo).getValueHex().length() == 32 &&
                 this.keyTags.containsKey(tOne) &&
                 !TextUtils.isEmpty(this.keyTags.get(tOne).getValueHex()) &&
                 HexUtils.isHex(this.keyTags.get(tOne).getValueHex());
    }

}
