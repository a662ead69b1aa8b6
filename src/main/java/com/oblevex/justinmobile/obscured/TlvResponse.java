/*
 * Reads a response whose first byte is a status code followed by TLV records, keeping tag 1 as key
 * and tag 2 as encryptedData. It then turns the response into a Result carrying the status and an
 * encoded key bundle.
 */
package com.oblevex.justinmobile.obscured;

import android.util.Base64;

import com.oblevex.justinmobile.sdk.model.Result;

import java.util.List;

import org.json.JSONObject;

public class TlvResponse {
    public final Logger logger = LoggerHelper.createLogger(TlvResponse.class);
    public byte[] rawData;
    public byte[] encryptedData;
    public byte[] key;
    public Byte statusCode;

    public TlvResponse(byte[] incomingTlvRaw) {
        // Null or empty input leaves every field null.
        if (incomingTlvRaw != null && incomingTlvRaw.length != 0) {
            // Inputs of 1 to 3 bytes carry only the status. For example, {05, 01, 02} gives
            // statusCode 5, rawData {05, 00} and no key or data.
            if (incomingTlvRaw.length < 4) {//Not even 1 tlv must be empty
                this.statusCode = incomingTlvRaw[0];
                this.rawData = new byte[]{incomingTlvRaw[0], 0x00};
            } else {
                TlvCodec tlvCodec = new TlvCodec();
                this.rawData = incomingTlvRaw;
                this.statusCode = incomingTlvRaw[0];
                byte[] tlvRaw = new byte[incomingTlvRaw.length - 1];
                System.arraycopy(incomingTlvRaw, 1, tlvRaw, 0, tlvRaw.length);
                // Later records with the same tag overwrite earlier ones, and other tags are
                // ignored.
                final List<TlvRecord> tlvs = tlvCodec.decodeTlvs(tlvRaw, 0);
                for (final TlvRecord tlv : tlvs) {
                    if (tlv.tagNumber == 1) {
                        this.key = tlv.value;
                    } else if (tlv.tagNumber == 2) {
                        this.encryptedData = tlv.value;
                    }
                }
            }
        }
    }

    /**
     * Needs both key and encryptedData. Data, then key, is Base64-encoded into {"data",
     * "version":"v1"} JSON, whose UTF-8 text is Base64-encoded again. Otherwise, or on any
     * exception, the string is null, and statusCode, possibly null, is still returned.
     */
    public final Result toResult() {
        String keyDataStr = null;
        try {
            byte[] keyData = null;
            if (this.encryptedData != null && this.key != null) {
                keyData = ByteUtils.concat(this.encryptedData, this.key);
            }
            if (keyData != null) {
                final JSONObject keyDataJson = new JSONObject();
                keyDataJson.put("data", Base64.encodeToString(keyData, Base64.NO_WRAP));
                keyDataJson.put("version", "v1");

                keyDataStr = Base64.encodeToString(keyDataJson.toString().getBytes("UTF-8"), Base64.NO_WRAP);
            }
        } catch (Exception e) {
            // ignored, the status code is still returned
        }
        return new Result(statusCode, keyDataStr);
    }
}
