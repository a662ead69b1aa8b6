package com.brivono.fs.trframework;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The framework's keys: the database key derived from the user password (PBKDF2 with a random
 * salt kept on the device), and a random 128-bit master key that encrypts stored tokens (AES-CBC).
 */
public final class CryptoUtil {

    private static final String PREFS = "trframework_keys";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static byte[] storedOrNew(Context context, String name, int length) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(name, null);
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] bytes = randomBytes(length);
        prefs.edit().putString(name, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
        return bytes;
    }

    /** 256-bit key from the password; null on failure. */
    public static byte[] deriveDatabaseKey(Context context, String password) {
        try {
            byte[] salt = storedOrNew(context, "db_salt", 16);
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        } catch (Exception e) {
            ErrorLog.ex(e);
            return null;
        }
    }

    public static byte[] getMasterKey(Context context) {
        return context != null ? storedOrNew(context, "master_key", 16) : null;
    }

    /** Encrypts data. */
    public static byte[] transform(byte[] key, byte[] iv, byte[] data) {
        return transform(key, iv, data, false);
    }

    /** Encrypts, or with decrypt decrypts, data with AES-CBC; null on failure. */
    public static byte[] transform(byte[] key, byte[] iv, byte[] data, boolean decrypt) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(decrypt ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(Arrays.copyOf(iv, 16)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            ErrorLog.ex(e);
            return null;
        }
    }
}
