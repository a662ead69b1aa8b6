// Stand-in for the idconnect wallet library: a wallet application (card) read back from its stored JSON form.
package com.idconnect.params;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public class WalletApplication implements Serializable {
    public final String json;

    private WalletApplication(String json) {
        this.json = json;
    }

    /** The application from its stored form (UTF-8 JSON); throws when it is not one. */
    public static WalletApplication deserialise(byte[] data) throws JSONException {
        String text = new String(data, StandardCharsets.UTF_8);
        new JSONObject(text);
        return new WalletApplication(text);
    }
}
