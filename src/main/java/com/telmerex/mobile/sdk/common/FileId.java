package com.telmerex.mobile.sdk.common;

import com.telmerex.mobile.sdk.util.HexCodec;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * The name of a key file as readers know it: a primary part (whose first 8 bytes hold the
 * mobile app id) and a secondary part. Its bytes are the two parts one after the other.
 */
public class FileId {
    private final byte[] primaryId;
    private final byte[] secondaryId;
    public final long appId;

    public FileId(byte[] bytes) {
        int split = Math.min(8, bytes.length);
        this.primaryId = Arrays.copyOfRange(bytes, 0, split);
        this.secondaryId = Arrays.copyOfRange(bytes, split, bytes.length);
        long id = 0;
        for (byte b : primaryId) {
            id = (id << 8) | (b & 0xff);
        }
        this.appId = id;
    }

    public static FileId parse(JSONObject json) throws ParseException, JSONException {
        byte[] primary = HexCodec.decode(json.getString("primaryId"));
        byte[] secondary = json.has("secondaryId") ? HexCodec.decode(json.getString("secondaryId")) : new byte[0];
        if (primary == null || secondary == null || primary.length != 8) {
            throw new ParseException("Invalid file name: " + json);
        }
        byte[] bytes = Arrays.copyOf(primary, primary.length + secondary.length);
        System.arraycopy(secondary, 0, bytes, primary.length, secondary.length);
        return new FileId(bytes);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("primaryId", HexCodec.encode(primaryId));
        json.put("secondaryId", HexCodec.encode(secondaryId));
        return json;
    }

    public byte[] getPrimaryId() {
        return primaryId.clone();
    }

    public byte[] getSecondaryId() {
        return secondaryId.clone();
    }

    public byte[] getBytes() {
        byte[] bytes = Arrays.copyOf(primaryId, primaryId.length + secondaryId.length);
        System.arraycopy(secondaryId, 0, bytes, primaryId.length, secondaryId.length);
        return bytes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileId && Arrays.equals(getBytes(), ((FileId) o).getBytes());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getBytes());
    }

    @Override
    public String toString() {
        return HexCodec.encode(getBytes());
    }
}
