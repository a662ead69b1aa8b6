/*
 * Holds one secure channel: a checked challenge response yields session keys, then messages are
 * encrypted, decrypted and MACed under a chain value. verifyResponse must run while state is
 * eCS_file_challenge. It derives the session keys through the shared CmacCipher and seeds
 * chainValue from sessionIv. encrypt, decrypt and computeMac each replace chainValue with output
 * of their operation, so both peers must process messages in the same order. reset zeroes the
 * chain and key material in place and returns to the unauthenticated state.
 */
package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.session2.ProtocolException;
import com.telmerex.mobile.sdk.crypto.CmacCipher;
import com.telmerex.mobile.sdk.crypto.CryptoException;
import com.telmerex.mobile.sdk.crypto.MacResult;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Secure session implementation for idConnect
 */
@SuppressWarnings("unused")
public class SecureSession {

    public SessionState2 state;
    /**
     * Null until the first successful verifyResponse, which seeds it from sessionIv.
     */
    public byte[] chainValue;
    public byte[] sessionIv;
    /**
     * Compared against the second half of the decrypted response; verifyResponse fails while this
     * is null.
     */
    public byte[] expectedMac;
    public CmacCipher cipher;

    /**
     * Encrypted under the session key to derive cipher.sessionKeyC and cipher.sessionKeyE.
     */
    public byte[] keyDerivationC;
    public byte[] keyDerivationE;

    public SecureSession() throws CryptoException {
        sessionIv = "IDCONNECT INIT V".getBytes(Charset.forName("US-ASCII"));
        keyDerivationC = "INITVECTOR KEY4C".getBytes(Charset.forName("US-ASCII"));
        keyDerivationE = "INITVECTOR KEY4E".getBytes(Charset.forName("US-ASCII"));
        cipher = new CmacCipher();
        state = SessionState2.eCS_file_not_authenticated;
    }

    /**
     * resets the internal state machine to default values
     */
    public final void reset() {
        // Arrays are zeroed in place rather than dropped, so any other holder of the same array
        // also sees zeros.
        sessionIv = "IDCONNECT INIT V".getBytes(Charset.forName("US-ASCII"));
        state = SessionState2.eCS_file_not_authenticated;

        if (expectedMac != null) {
            Arrays.fill(expectedMac, (byte) 0x00);
        }
        if (chainValue != null) {
            Arrays.fill(chainValue, (byte) 0x00);
        }

        // wipe the derived session keys
        if (cipher.sessionKeyC != null) {
            Arrays.fill(cipher.sessionKeyC, (byte) 0x00);
        }
        if (cipher.sessionKeyE != null) {
            Arrays.fill(cipher.sessionKeyE, (byte) 0x00);
        }
    }

    /**
     * No method here sets eCS_file_challenge, so the public state must be set to it before this
     * call. The decrypted message must hold at least 32 bytes: the first 16 are a key half and the
     * next 16 must equal expectedMac.
     */
    public final byte[] verifyResponse(byte[] msgIn) throws ProtocolException {
        byte[] retVal;
        byte[] calcKeyCipher = new byte[16];
        byte[] calcKeyMac = new byte[16];

        if (state != SessionState2.eCS_file_challenge) {
            throw new ProtocolException((byte) 1);
        }

        // Dropping to unauthenticated before any check means a failed response cannot be retried
        // without a new challenge.
        state = SessionState2.eCS_file_not_authenticated;

        try {
            msgIn = cipher.decrypt(msgIn, sessionIv);
        } catch (CryptoException e) {
            throw new ProtocolException((byte) 1, e);
        }

        System.arraycopy(msgIn, 0x00, calcKeyCipher, 0x00, 0x10);
        System.arraycopy(msgIn, 0x10, calcKeyMac, 0x00, 0x10);

        if (expectedMac == null || !MessageDigest.isEqual(expectedMac, calcKeyMac)) {
            throw new ProtocolException((byte) -128);
        }

        try {
            // This runs under the key loaded before loadKey below, so it must stay ahead of the
            // session key derivation.
            retVal = cipher.encryptBlock(calcKeyCipher);
        } catch (CryptoException e) {
            throw new ProtocolException((byte) 1, e);
        }

        try {
            // session key is the XOR of both response halves
            byte[] sessionKey = new byte[16];
            for (int i = 0; i < 16; i++) {
                sessionKey[i] = (byte) (calcKeyCipher[i] ^ calcKeyMac[i]);
            }

            try {
                cipher.loadKey(sessionKey);
                cipher.sessionKeyC = cipher.encryptBlock(keyDerivationC);
                cipher.sessionKeyE = cipher.encryptBlock(keyDerivationE);
            } catch (CryptoException e) {
                throw new CryptoException("Error while generating session keys", e);
            }
        } catch (CryptoException e) {
            throw new ProtocolException((byte) 1, e);
        }

        if (sessionIv != null) {
            // Cloning keeps chainValue a separate array from sessionIv, so zeroing or replacing
            // one leaves the other intact.
            chainValue = sessionIv.clone();
        }

        try {
            cipher.initCmac(chainValue);
        } catch (CryptoException e) {
            throw new ProtocolException((byte) 1, e);
        }

        state = SessionState2.eCS_file_authenticated;

        return retVal;
    }

    /**
     * Needs at least one 16-byte block. The last 16 input bytes become the next chain value only
     * after decryption succeeds, so a failure leaves chainValue unchanged.
     */
    public final byte[] decrypt(byte[] msgIn) throws ProtocolException {

        byte[] retVal;

        if (msgIn.length < 16) {
            throw new ProtocolException((byte) 1);
        }


        try {
            byte[] tmpChain = new byte[16];
            System.arraycopy(msgIn, msgIn.length - 16, tmpChain, 0, 16);

            retVal = cipher.decrypt(msgIn, chainValue);
            chainValue = tmpChain;
        } catch (Exception e) {
            throw new ProtocolException((byte) 1, e);
        }

        return retVal;
    }

    public final byte[] encrypt(byte[] msgIn) throws ProtocolException {

        byte[] retVal;

        try {
            // The last 16 ciphertext bytes become the next chain value. An exception leaves
            // chainValue as it was and is reported as code 1.
            retVal = cipher.encrypt(msgIn, chainValue);

            byte[] tmpChain = new byte[16];
            System.arraycopy(retVal, retVal.length - 16, tmpChain, 0, 16);

            chainValue = tmpChain;
        } catch (Exception e) {
            throw new ProtocolException((byte) 1, e);
        }

        return retVal;
    }

    /**
     * Passes frame, length and the current chain value to updateMac, keeps the full CMAC result as
     * the new chain value and returns its first 8 bytes. Crypto failures give code -128.
     */
    public final byte[] computeMac(byte[] frame, int length) throws ProtocolException {

        byte[] retVal;

        try {
            cipher.updateMac(frame, length, chainValue);

            MacResult tmpResult = cipher.cmacEngine;
            if (tmpResult == null) {
                throw new CryptoException("CMAC engine not ready");
            }

            try {
                retVal = tmpResult.doFinal();
            } catch (Exception e) {
                throw new CryptoException("Crypto Lib Error", e);
            }

            chainValue = retVal;

            byte[] tmpMac = new byte[8];

            System.arraycopy(retVal, 0x00, tmpMac, 0x00, 0x08);
            return tmpMac;
        } catch (CryptoException e) {
            throw new ProtocolException((byte) -128, e);
        }
    }

    /**
     * The constructor and reset set eCS_file_not_authenticated, and only a successful
     * verifyResponse sets eCS_file_authenticated.
     */
    public enum SessionState2 {
        eCS_file_not_authenticated,
        eCS_file_challenge,
        eCS_file_authenticated
    }
}
