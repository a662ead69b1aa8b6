package com.google.android.gms.internal.firebase_auth_api;

/**
 * A serialized key: its type URL, its value bytes (a serialized key message), its output prefix
 * type and the key id that the prefix requires (null for none).
 */
public final class zzkt implements zzkv {

    /** How a key marks its output; a key parser reads the constant's position. */
    public enum OutputPrefixType {
        UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY;

        public int zza() {
            return ordinal();
        }
    }

    public final String zza;
    public final byte[] zzc;
    public final OutputPrefixType zze;
    public final Integer zzf;

    public zzkt(String typeUrl, byte[] value, OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.zza = typeUrl;
        this.zzc = value;
        this.zze = outputPrefixType;
        this.zzf = idRequirement;
    }
}
