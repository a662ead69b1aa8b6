package com.telmerex.mobile.sdk.storage;

import android.util.Base64;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages from readers (LC messages) waiting to go to the backend with the next
 * synchronisation. Messages taken for a request come back to the queue if it fails.
 */
public class LcMessageQueue {
    private static final int CAPACITY = 50;
    private final List<byte[]> queued = new ArrayList<>();
    private final List<byte[]> pending = new ArrayList<>();
    private final List<byte[]> prepared = new ArrayList<>();

    public synchronized void add(byte[] message) throws StorageException {
        if (queued.size() + pending.size() >= CAPACITY) {
            throw new StorageException(com.telmerex.mobile.sdk.core.ErrorFactory.create(
                    com.telmerex.mobile.sdk.core.ErrorCode.LC_MESSAGE_TO_BACKEND_QUEUE_FULL.getCode(), "LC message queue full", null));
        }
        queued.add(message.clone());
    }

    /** Sets aside the queued messages for the next request. */
    public synchronized void prepare() throws StorageException {
        prepared.clear();
        prepared.addAll(queued);
        queued.clear();
    }

    /** The prepared messages as base64 text; they stay pending until the request ends. */
    public synchronized JSONArray takeMessages() throws StorageException {
        JSONArray array = new JSONArray();
        for (byte[] message : prepared) {
            array.put(Base64.encodeToString(message, Base64.NO_WRAP));
        }
        pending.addAll(prepared);
        prepared.clear();
        return array;
    }

    /** The request that carried the pending messages has been answered: they are delivered. */
    public synchronized void restorePending() throws StorageException {
        pending.clear();
    }
}
