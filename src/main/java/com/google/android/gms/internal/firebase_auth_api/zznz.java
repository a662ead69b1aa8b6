package com.google.android.gms.internal.firebase_auth_api;

import java.util.Arrays;

/**
 * A serialized AES-CTR-HMAC AEAD key message: its version (field 1), its AES-CTR key (field 2)
 * and its HMAC key (field 3). Both keys hold a version (1), a parameters message (2) and the key
 * bytes (3). A field that is absent reads as empty or zero.
 */
public final class zznz {

    private final int version;
    private final Key aesCtrKey;
    private final Key hmacKey;

    private zznz(int version, Key aesCtrKey, Key hmacKey) {
        this.version = version;
        this.aesCtrKey = aesCtrKey;
        this.hmacKey = hmacKey;
    }

    public int zza() {
        return version;
    }

    public Key zze() {
        return aesCtrKey;
    }

    public Key zzf() {
        return hmacKey;
    }

    /**
     * Parses the message; malformed bytes throw.
     */
    public static zznz zzd(byte[] data, zzafx options) throws zzags {
        Reader reader = new Reader(data);
        int version = 0;
        byte[] aes = new byte[0];
        byte[] hmac = new byte[0];
        while (reader.more()) {
            long tag = reader.varint();
            int field = (int) (tag >>> 3);
            int wireType = (int) (tag & 7);
            if (field == 1 && wireType == 0) {
                version = (int) reader.varint();
            } else if (field == 2 && wireType == 2) {
                aes = reader.bytes();
            } else if (field == 3 && wireType == 2) {
                hmac = reader.bytes();
            } else {
                reader.skip(wireType);
            }
        }
        return new zznz(version, Key.parse(aes), Key.parse(hmac));
    }

    /** A key inside the message: its parameters and its key bytes. */
    public static final class Key {
        private final Params params;
        private final zzaff keyValue;

        private Key(Params params, zzaff keyValue) {
            this.params = params;
            this.keyValue = keyValue;
        }

        public Params zzf() {
            return params;
        }

        public zzaff zzg() {
            return keyValue;
        }

        static Key parse(byte[] data) throws zzags {
            Reader reader = new Reader(data);
            byte[] params = new byte[0];
            byte[] keyValue = new byte[0];
            while (reader.more()) {
                long tag = reader.varint();
                int field = (int) (tag >>> 3);
                int wireType = (int) (tag & 7);
                if (field == 2 && wireType == 2) {
                    params = reader.bytes();
                } else if (field == 3 && wireType == 2) {
                    keyValue = reader.bytes();
                } else {
                    reader.skip(wireType);
                }
            }
            return new Key(Params.parse(params), new zzaff(keyValue));
        }
    }

    /** A key's parameters: for an HMAC key, the hash type code (field 1) and the tag size (2). */
    public static final class Params {
        private final int first;
        private final int second;

        private Params(int first, int second) {
            this.first = first;
            this.second = second;
        }

        public int zza() {
            return second;
        }

        public int zzf() {
            return first;
        }

        static Params parse(byte[] data) throws zzags {
            Reader reader = new Reader(data);
            int first = 0;
            int second = 0;
            while (reader.more()) {
                long tag = reader.varint();
                int field = (int) (tag >>> 3);
                int wireType = (int) (tag & 7);
                if (field == 1 && wireType == 0) {
                    first = (int) reader.varint();
                } else if (field == 2 && wireType == 0) {
                    second = (int) reader.varint();
                } else {
                    reader.skip(wireType);
                }
            }
            return new Params(first, second);
        }
    }

    /** Reads protobuf wire format: varints, length-delimited fields, fixed 32/64-bit fields. */
    private static final class Reader {
        private final byte[] data;
        private int pos;

        Reader(byte[] data) {
            this.data = data;
        }

        boolean more() {
            return pos < data.length;
        }

        long varint() throws zzags {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= data.length) {
                    throw new zzags("Truncated message");
                }
                byte b = data[pos++];
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new zzags("Malformed varint");
        }

        byte[] bytes() throws zzags {
            long length = varint();
            if (length < 0 || length > data.length - pos) {
                throw new zzags("Truncated message");
            }
            byte[] out = Arrays.copyOfRange(data, pos, pos + (int) length);
            pos += (int) length;
            return out;
        }

        void skip(int wireType) throws zzags {
            switch (wireType) {
                case 0: varint(); break;
                case 1: advance(8); break;
                case 2: bytes(); break;
                case 5: advance(4); break;
                default: throw new zzags("Invalid wire type " + wireType);
            }
        }

        private void advance(int count) throws zzags {
            if (count > data.length - pos) {
                throw new zzags("Truncated message");
            }
            pos += count;
        }
    }
}
