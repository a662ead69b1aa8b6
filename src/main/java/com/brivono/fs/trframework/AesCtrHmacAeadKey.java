package com.brivono.fs.trframework;

import com.google.android.gms.internal.firebase_auth_api.zzdk;

/**
 * An AES-CTR-HMAC AEAD key: its parameters, its AES and HMAC key bytes, and the key id that its
 * output prefix requires (null for none).
 */
public final class AesCtrHmacAeadKey {

    public final zzdk parameters;
    public final byte[] aesKeyBytes;
    public final byte[] hmacKeyBytes;
    public final Integer idRequirement;

    public AesCtrHmacAeadKey(zzdk parameters, byte[] aesKeyBytes, byte[] hmacKeyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.aesKeyBytes = aesKeyBytes;
        this.hmacKeyBytes = hmacKeyBytes;
        this.idRequirement = idRequirement;
    }
}
