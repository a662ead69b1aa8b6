/*
 * Drives a repeated synchronize exchange with the backend. sendSyncRequest packs the stored file
 * descriptors, queued lcMessageQueue messages and any SE operation results into one request and
 * passes itself as the callback, so each reply arrives in handleResponse. handleResponse stores
 * the returned files and runs the returned seOperations. It then sends the next request at once,
 * posts a delayed resend on the main thread, or ends by calling responseListener.onResult.
 * retryCount and hasPendingMessages carry state between rounds.
 */
package com.telmerex.mobile.sdk.sync;

import android.os.Handler;
import android.os.Looper;

import com.telmerex.mobile.sdk.backend.RequestSender;
import com.telmerex.mobile.sdk.backend.ResponseParser;
import com.telmerex.mobile.sdk.common.SdkResult;
import com.telmerex.mobile.sdk.callback.RequestCallback;
import com.telmerex.mobile.sdk.common.ErrorDetail;
import com.telmerex.mobile.sdk.common.ParseException;
import com.telmerex.mobile.sdk.common.SdkError;
import com.telmerex.mobile.sdk.storage.StorageException;
import com.telmerex.mobile.sdk.listener.ResponseListener;
import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.model.FileDescriptor;
import com.telmerex.mobile.sdk.model.FileEntry;
import com.telmerex.mobile.sdk.reporting.ErrorReporter;
import com.telmerex.mobile.sdk.core.FileStore;
import com.telmerex.mobile.sdk.storage.LcMessageQueue;
import com.telmerex.mobile.sdk.storage.SeOperationProcessor;
import com.telmerex.mobile.sdk.syncerror.SyncException;
import com.telmerex.mobile.sdk.syncops.SyncOperation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncManager implements RequestCallback {
    /**
     * Indexed by retryCount in scheduleRetry; since that stops at 3 attempts, the waits reached
     * are 500, 1000 and 2000 ms.
     */
    public static final long[] RETRY_DELAYS_MS = {500, 1000, 2000, 4000, 8000, 10000, 10000, 10000};
    public ErrorReporter errorReporter;
    /**
     * Copied into syncContent.forceSync of each request and cleared at the start of every
     * handleResponse, so follow-up requests carry false unless it is set again.
     */
    public boolean forceSync;
    public FileStore fileStore;
    /**
     * Set when a request carried lcMessages; the next response that unwraps successfully clears it
     * and calls restorePending.
     */
    public boolean hasPendingMessages = false;
    public LcMessageQueue lcMessageQueue;
    public Handler mainHandler;
    /**
     * Nothing in this class assigns it; its value goes into every request and every error report.
     */
    public String mobileAppInstanceId;
    public RequestSender requestSender;
    public ResponseListener responseListener;
    public int retryCount;
    public SeOperationProcessor seOperationProcessor;

    public SyncManager(ErrorReporter errorReporter, RequestSender requestSender, ResponseListener responseListener, SeOperationProcessor seOperationProcessor, FileStore fileStore, LcMessageQueue lcMessageQueue) {
        this.retryCount = 0;
        this.errorReporter = errorReporter;
        this.requestSender = requestSender;
        this.responseListener = responseListener;
        this.seOperationProcessor = seOperationProcessor;
        this.fileStore = fileStore;
        this.lcMessageQueue = lcMessageQueue;
        this.retryCount = 0;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Stores entries in list order and stops at the first StorageException, after the earlier
     * entries have already been passed to store; CORE_ERROR failures are reported before
     * rethrowing.
     */
    public final void applyFileEntries(List<FileEntry> entries) throws SyncException {
        for (FileEntry fileEntry : entries) {
            try {
                this.fileStore.store(fileEntry);
            } catch (StorageException e) {
                SdkError error = e.getError();
                if (error.category == SdkError.Category.CORE_ERROR) {
                    this.errorReporter.report(this.mobileAppInstanceId, e);
                }
                throw new SyncException(error);
            }
        }
    }

    /**
     * All or nothing: one bad element discards the whole list and becomes a SyncException via
     * ResponseParser.
     */
    public final List<FileEntry> parseFileEntries(JSONArray files) throws SyncException {
        ArrayList<FileEntry> entries = new ArrayList<>();
        try {
            for (int i = 0; i < files.length(); i++) {
                entries.add(FileEntry.parse(files.getJSONObject(i)));
            }
            return entries;
        } catch (ParseException | JSONException e) {
            throw ResponseParser.toSyncExceptionFromParse(e);
        }
    }

    public final void scheduleRetry() throws SyncException {
        int attempt = this.retryCount;
        // Trace: after three delayed resends retryCount is 3, so the fourth DONE resets it and
        // ends with onResult instead of waiting.
        if (attempt >= 3) {
            this.retryCount = 0;
            this.responseListener.onResult(new SdkError());
        } else {
            this.responseListener.onRetrying();
            this.mainHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // Resends with no SE results; a SyncException here is caught and not
                        // passed to the listener.
                        SyncManager.this.sendSyncRequest(null);
                    } catch (SyncException unused) {
                    }
                }
            }, RETRY_DELAYS_MS[attempt]);
        }
    }

    @Override
    public final void handleResponse(SdkResult<JSONObject> result) {
        this.forceSync = false;
        try {
            // unwrap runs before hasPendingMessages is cleared, so if it throws, the flag stays
            // set for the next response.
            JSONObject response = ResponseParser.unwrap(result);
            boolean hadPendingMessages = this.hasPendingMessages;
            this.hasPendingMessages = false;
            if (hadPendingMessages) {
                try {
                    this.lcMessageQueue.restorePending();
                } catch (StorageException e) {
                    throw ResponseParser.toSyncException(e);
                }
            }
            JSONArray seResults = null;
            List<FileEntry> fileEntries = new ArrayList<>();
            SyncOperation operation;
            JSONArray seOperations;
            boolean hasSeOperations;
            try {
                operation = SyncOperation.valueOf(response.getString("operation"));
                seOperations = response.optJSONArray("seOperations");
                // optJSONArray yields null when the key is absent or not an array, so both
                // seOperations and files are optional.
                hasSeOperations = seOperations != null && seOperations.length() > 0;
                JSONArray files = response.optJSONArray("files");
                if (files != null) {
                    fileEntries = parseFileEntries(files);
                }
            } catch (IllegalArgumentException unused) {
                ErrorDetail errorDetail = new ErrorDetail(ErrorCode.UNKNOWN_OPERATION.getCode(), "unknown operation in response");
                SdkError sdkError = new SdkError(SdkError.Category.BACKEND_ERROR, errorDetail);
                throw new SyncException(sdkError);
            } catch (JSONException unused) {
                ErrorDetail errorDetail = new ErrorDetail(ErrorCode.INVALID_RESPONSE.getCode(), "invalid sync content");
                SdkError sdkError = new SdkError(SdkError.Category.BACKEND_ERROR, errorDetail);
                throw new SyncException(sdkError);
            }
            // Files are stored before SE operations run, and both finish before any follow-up
            // request is built.
            applyFileEntries(fileEntries);
            if (hasSeOperations) {
                try {
                    seResults = this.seOperationProcessor.process(seOperations);
                } catch (StorageException e) {
                    throw ResponseParser.toSyncException(e);
                }
            }
            switch (operation) {
                case SYNCHRONIZE_META:
                case MORE_AVAILABLE:
                    // A continuing exchange resets the retry count and sends the SE results
                    // straight back in the next request.
                    this.retryCount = 0;
                    sendSyncRequest(seResults);
                    break;
                case DONE:
                    // scheduleRetry reads retryCount before this increment, so the first DONE
                    // waits 500 ms and the second 1000 ms.
                    scheduleRetry();
                    this.retryCount++;
                    break;
                case NOP:
                    this.responseListener.onResult(new SdkError());
                    break;
                default:
                    SdkError sdkError = new SdkError(SdkError.Category.BACKEND_ERROR, new ErrorDetail(ErrorCode.UNKNOWN_OPERATION.getCode(), "Unknown operation"));
                    this.responseListener.onResult(sdkError);
                    break;
            }
        } catch (SyncException e) {
            // Only CORE_ERROR failures go to the error reporter; every caught SyncException
            // reaches the listener.
            if (e.getError().category == SdkError.Category.CORE_ERROR) {
                this.errorReporter.report(this.mobileAppInstanceId, e);
            }
            this.responseListener.onResult(e.getError());
        }
    }

    public final void sendSyncRequest(JSONArray seResults) throws SyncException {
        List<FileDescriptor> descriptors;
        try {
            descriptors = this.fileStore.getFileDescriptors();
        } catch (StorageException unused) {
            // A failed descriptor read does not stop the sync; the request then has no fileInfos
            // key.
            descriptors = new ArrayList<>();
        }
        try {
            // prepare runs before takeMessages; a failure in either stops the send with a
            // SyncException to the caller.
            this.lcMessageQueue.prepare();
        } catch (StorageException e) {
            throw ResponseParser.toSyncException(e);
        }
        JSONArray lcMessages = null;
        try {
            lcMessages = this.lcMessageQueue.takeMessages();
        } catch (StorageException e) {
            throw ResponseParser.toSyncException(e);
        }
        if (lcMessages.length() > 0) {
            this.hasPendingMessages = true;
        }
        String instanceId = this.mobileAppInstanceId;
        boolean force = this.forceSync;
        JSONObject request = new JSONObject();
        try {
            JSONObject syncContent = new JSONObject();
            JSONArray fileInfos = new JSONArray();
            if (descriptors != null && descriptors.size() > 0) {
                for (FileDescriptor descriptor : descriptors) {
                    fileInfos.put(FileDescriptor.toJson(descriptor));
                }
                syncContent.put("fileInfos", fileInfos);
            }
            syncContent.put("forceSync", force);
            request.put("syncContent", syncContent);
            request.put("mobileAppInstanceId", instanceId);
            // org.json's put with a null value removes the key, so a null seResults leaves
            // seOperations out of the request.
            request.put("seOperations", seResults);
            if (lcMessages.length() > 0) {
                request.put("lcMessages", lcMessages);
            }
        } catch (ParseException | JSONException unused) {
        }
        this.requestSender.send("synchronize", request, this);
    }
}
