/*
 * Turns events inside the SDK into calls on the application's listeners, and runs every call on a
 * cached thread pool. Listeners sit in six public lists, one for each kind of listener. Each
 * notify method returns at once when its list is empty. Otherwise it converts the internal inputs
 * (FileHandle, SdkError, TransportType, HardwareState, FileKeyFormat, AddressingModeCode) to
 * public API types once, then submits one small Callable for each listener. Every file
 * notification except notifyFileChanged first looks the handle up in the FileStore, and sends
 * nothing if the store lacks it. Only the two reader-connect methods wait for each listener to
 * finish; the rest return before any listener runs, so listeners run in no set order.
 */
package com.telmerex.mobile.sdk.callbacks;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkBaseEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkPasswordEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonSubFile;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.RfInterfaceState;
import com.telmerex.mobile.sdk.device.AddressingModeCode;
import com.telmerex.mobile.sdk.device.FileKeyFormat;
import com.telmerex.mobile.sdk.device.HardwareState;
import com.telmerex.mobile.sdk.device.TransportType;
import com.telmerex.mobile.sdk.core.FileStore;
import com.telmerex.mobile.sdk.data.FileHandle;
import com.telmerex.mobile.sdk.file.SubFileRecord;
import com.telmerex.mobile.sdk.status.NeonFileConverter;
import com.telmerex.mobile.sdk.status.StatusMapper;
import com.telmerex.mobile.sdk.common.SdkError;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The lists are plain LinkedLists with no locking. Each notify method walks its list on the
 * calling thread while the tasks run on pool threads. If the walk fails, the try block around the
 * loop swallows the exception, and the remaining listeners are skipped.
 */
public class EventDispatcher {
    /**
     * Delivers sdkTelmerexFastAsyncEvent to one event listener; only notifySdkEventAsync creates it.
     */
    private static class SdkAddressedEventAsyncTask
    implements Callable {
        private final TelmerexMobileSdkEventListener listener;
        private final TelmerexMobileSdkFileAddressingMode mode;
        private final long number;
        private final RfInterface rfInterface;

        public SdkAddressedEventAsyncTask(TelmerexMobileSdkEventListener telmerexMobileSdkEventListener, long number, TelmerexMobileSdkFileAddressingMode telmerexMobileSdkFileAddressingMode, RfInterface rfInterface) {
            this.listener = telmerexMobileSdkEventListener;
            this.number = number;
            this.mode = telmerexMobileSdkFileAddressingMode;
            this.rfInterface = rfInterface;
        }

        @Override
        public final Object call() throws Exception {
            // The executor keeps any exception from the listener inside the Future, and no caller
            // reads that Future, so a failing listener cannot disturb the dispatcher.
            this.listener.sdkTelmerexFastAsyncEvent(this.number, this.mode, this.rfInterface);
            return null;
        }
    }

    /**
     * Delivers sdkTelmerexFastEvent to one event listener; only notifySdkEvent creates it.
     */
    private static class SdkAddressedEventTask
    implements Callable {
        private final TelmerexMobileSdkEventListener listener;
        private final TelmerexMobileSdkFileAddressingMode mode;
        private final long number;
        private final RfInterface rfInterface;

        public SdkAddressedEventTask(TelmerexMobileSdkEventListener telmerexMobileSdkEventListener, long number, TelmerexMobileSdkFileAddressingMode telmerexMobileSdkFileAddressingMode, RfInterface rfInterface) {
            this.listener = telmerexMobileSdkEventListener;
            this.number = number;
            this.mode = telmerexMobileSdkFileAddressingMode;
            this.rfInterface = rfInterface;
        }

        @Override
        public final Object call() throws Exception {
            this.listener.sdkTelmerexFastEvent(this.number, this.mode, this.rfInterface);
            return null;
        }
    }

    /**
     * Only listeners implementing TelmerexNeonFileEventListenerV2 receive this event. For any other
     * base listener the task returns without calling anything.
     */
    private static class RfInterfaceStoreFileTask
    implements Callable {
        private final TelmerexMobileSdkBaseEventListener listener;
        private final RfInterface rfInterface;
        private final TelmerexNeonFile storedFile;

        public RfInterfaceStoreFileTask(TelmerexMobileSdkBaseEventListener telmerexMobileSdkBaseEventListener, TelmerexNeonFile telmerexNeonFile, RfInterface rfInterface) {
            this.listener = telmerexMobileSdkBaseEventListener;
            this.storedFile = telmerexNeonFile;
            this.rfInterface = rfInterface;
        }

        @Override
        public final Object call() throws Exception {
            if (this.listener instanceof TelmerexNeonFileEventListenerV2) {
                ((TelmerexNeonFileEventListenerV2)this.listener).backendStoredFileChangedEvent(this.storedFile, this.rfInterface);
                return null;
            }
            return null;
        }
    }

    /**
     * Delivers a stored-file change for notifyStoredFileChanged. A V2 file listener gets
     * backendStoredFileChangedEvent with the RF interface. Any other listener gets the older
     * backendFileChangedEvent, with no interface. A listener of neither type raises a
     * ClassCastException inside the task, which stays in the unread Future.
     */
    private static class StoredFileChangedTask
    implements Callable {
        private final TelmerexMobileSdkBaseEventListener listener;
        private final RfInterface rfInterface;
        private final TelmerexNeonFile storedFile;

        public StoredFileChangedTask(TelmerexMobileSdkBaseEventListener telmerexMobileSdkBaseEventListener, TelmerexNeonFile telmerexNeonFile, RfInterface rfInterface) {
            this.listener = telmerexMobileSdkBaseEventListener;
            this.storedFile = telmerexNeonFile;
            this.rfInterface = rfInterface;
        }

        @Override
        public final Object call() throws Exception {
            if (this.listener instanceof TelmerexNeonFileEventListenerV2) {
                ((TelmerexNeonFileEventListenerV2)this.listener).backendStoredFileChangedEvent(this.storedFile, this.rfInterface);
                return null;
            }
            ((TelmerexNeonFileEventListener)this.listener).backendFileChangedEvent(this.storedFile);
            return null;
        }
    }

    public FileStore store;
    /**
     * Receives every file, sub-file and remove-file event. The tasks check the V2 and older
     * file-listener types when they run, so the list holds the shared base type.
     */
    public LinkedList<TelmerexMobileSdkBaseEventListener> baseListeners;
    /**
     * Receives reader events: connect, LC messages, polling, and reader added. Each task picks the
     * V2 or the older reader-listener interface when it runs.
     */
    public LinkedList<TelmerexMobileSdkBaseEventListener> readerListeners;
    public LinkedList<TelmerexMobileSdkRegistrationEventListener> registrationListeners;
    public LinkedList<TelmerexMobileSdkEventListener> eventListeners;
    public LinkedList<TelmerexMobileSdkSynchronizeEventListener> synchronizeListeners;
    public LinkedList<TelmerexMobileSdkPasswordEventListener> passwordListeners;
    /**
     * A cached pool starts a thread when none is idle. Tasks submitted together can therefore run
     * at the same time, and they finish in no fixed order.
     */
    public ExecutorService executor;

    public EventDispatcher(FileStore fileStore) {
        // The store is read only to find file handles again before they are converted.
        this.store = fileStore;
        this.baseListeners = new LinkedList();
        this.readerListeners = new LinkedList();
        this.registrationListeners = new LinkedList();
        this.eventListeners = new LinkedList();
        this.synchronizeListeners = new LinkedList();
        this.passwordListeners = new LinkedList();
        this.executor = Executors.newCachedThreadPool();
    }

    /**
     * The only file notification that skips the store lookup: the handle passed in is converted
     * directly. Each base listener then gets backendFileChangedEvent through FileChangedTask.
     */
    public final void notifyFileChanged(FileHandle fileHandle) {
        if (this.baseListeners.isEmpty()) {
            return;
        }
        try {
            // Converted once, so every listener receives the same TelmerexNeonFile instance.
            TelmerexNeonFile telmerexNeonFile = NeonFileConverter.convertFile(fileHandle);
            for (TelmerexMobileSdkBaseEventListener listener : this.baseListeners) {
                FileChangedTask fileChangedTask = new FileChangedTask(listener, telmerexNeonFile);
                this.executor.submit(fileChangedTask);
            }
        }
        catch (Exception exception) {}
    }

    /**
     * Queues its tasks and returns without waiting, like most methods here. Only V2 file listeners
     * get backendStoredFileChangedEvent; a task made for any other base listener returns without
     * calling anything.
     */
    public final void notifyFileChangedSync(FileHandle fileHandle, TransportType transportType) {
        if (this.baseListeners.isEmpty()) {
            return;
        }
        try {
            List<FileHandle> allFiles = this.store.getAllFiles();
            int index = allFiles.indexOf(fileHandle);
            // indexOf compares with equals. A handle that is not in the store gives -1, and no
            // listener is notified.
            if (index == -1) {
                return;
            }
            // Converts the store's own entry, which equals the argument but may be a different
            // object.
            TelmerexNeonFile telmerexNeonFile = NeonFileConverter.convertFile(allFiles.get(index));
            // BLE maps to RfInterface.BLE, HCE maps to NFC_HCE, and any other transport gives
            // null, which listeners receive as is.
            RfInterface rfInterface = this.toRfInterface(transportType);
            for (TelmerexMobileSdkBaseEventListener telmerexMobileSdkBaseEventListener : this.baseListeners) {
                RfInterfaceStoreFileTask rfInterfaceStoreFileTask = new RfInterfaceStoreFileTask(telmerexMobileSdkBaseEventListener, telmerexNeonFile, rfInterface);
                this.executor.submit(rfInterfaceStoreFileTask);
            }
        }
        catch (Exception exception) {}
    }

    public final void notifyRemoveFileDone(SdkError sdkError) {
        if (this.baseListeners.isEmpty()) {
            return;
        }
        // Example: a successful sdkError gives base code OK, and a failed one gives
        // REQUEST_REMOVE_FILE_FAILED. StatusMapper also receives the sdkError itself. This step
        // runs before the try block, so a null sdkError throws NullPointerException out to the
        // caller.
        TelmerexMobileSdkStatus status = StatusMapper.mapResult(sdkError.isSuccess() ? TelmerexMobileSdkError.OK
                : TelmerexMobileSdkError.REQUEST_REMOVE_FILE_FAILED, sdkError);
        try {
            for (TelmerexMobileSdkBaseEventListener listener : this.baseListeners) {
                RemoveFileDoneTask removeFileDoneTask = new RemoveFileDoneTask(listener, status);
                this.executor.submit(removeFileDoneTask);
            }
        }
        catch (Exception exception) {}
    }

    /**
     * Same pattern as notifyRemoveFileDone, with SYNCHRONIZE_FAILED as the failure code, and
     * delivered through backendSynchronizeDoneEvent.
     */
    public final void notifySynchronizeResult(SdkError sdkError) {
        if (this.synchronizeListeners.isEmpty()) {
            return;
        }
        TelmerexMobileSdkStatus status = StatusMapper.mapResult(sdkError.isSuccess() ? TelmerexMobileSdkError.OK
                : TelmerexMobileSdkError.SYNCHRONIZE_FAILED, sdkError);
        try {
            for (TelmerexMobileSdkSynchronizeEventListener listener : this.synchronizeListeners) {
                SynchronizeDoneTask synchronizeDoneTask = new SynchronizeDoneTask(listener, status);
                this.executor.submit(synchronizeDoneTask);
            }
        }
        catch (Exception exception) {}
    }

    /**
     * Same pattern, with UNREGISTER_FAILED as the failure code, sent to registration listeners
     * through backendUnregisterDoneEvent.
     */
    public final void notifyUnregisterResult(SdkError sdkError) {
        if (this.registrationListeners.isEmpty()) {
            return;
        }
        TelmerexMobileSdkStatus status = StatusMapper.mapResult(sdkError.isSuccess() ? TelmerexMobileSdkError.OK
                : TelmerexMobileSdkError.UNREGISTER_FAILED, sdkError);
        try {
            for (TelmerexMobileSdkRegistrationEventListener listener : this.registrationListeners) {
                UnregisterDoneTask unregisterDoneTask = new UnregisterDoneTask(listener, status);
                this.executor.submit(unregisterDoneTask);
            }
        }
        catch (Exception exception) {}
    }

    /**
     * Same lookup and conversion as notifyFileChangedSync. StoredFileChangedTask, however, also
     * reaches older file listeners, through backendFileChangedEvent.
     */
    public final void notifyStoredFileChanged(FileHandle fileHandle, TransportType transportType) {
        if (this.baseListeners.isEmpty()) {
            return;
        }
        try {
            List<FileHandle> allFiles = this.store.getAllFiles();
            int index = allFiles.indexOf(fileHandle);
            if (index == -1) {
                return;
            }
            TelmerexNeonFile telmerexNeonFile = NeonFileConverter.convertFile(allFiles.get(index));
            RfInterface rfInterface = this.toRfInterface(transportType);
            for (TelmerexMobileSdkBaseEventListener telmerexMobileSdkBaseEventListener : this.baseListeners) {
                StoredFileChangedTask storedFileChangedTask = new StoredFileChangedTask(telmerexMobileSdkBaseEventListener, telmerexNeonFile, rfInterface);
                this.executor.submit(storedFileChangedTask);
            }
        }
        catch (Exception exception) {}
    }

    /**
     * Looks up the parent file the same way as the other file notifications. It then passes the
     * converted sub-file, the parent file and the RF interface to a WriteSubFileCallable for each
     * V2 file listener.
     */
    public final void notifySubFileChanged(SubFileRecord subFileRecord, FileHandle fileHandle, TransportType transportType) {
        if (this.baseListeners.isEmpty()) {
            return;
        }
        try {
            List<FileHandle> allFiles = this.store.getAllFiles();
            int index = allFiles.indexOf(fileHandle);
            if (index == -1) {
                return;
            }
            TelmerexNeonFile telmerexNeonFile = NeonFileConverter.convertFile(allFiles.get(index));
            // The sub-file is converted from the record alone, without any store lookup. Only the
            // parent handle has to be present in the store.
            TelmerexNeonSubFile telmerexNeonSubFile = NeonFileConverter.convertSubFile(subFileRecord);
            RfInterface rfInterface = this.toRfInterface(transportType);
            Iterator<TelmerexMobileSdkBaseEventListener> iterator = this.baseListeners.iterator();
            while (iterator.hasNext()) {
                // Only base listeners implementing TelmerexNeonFileEventListenerV2 receive this
                // event; any other listener is skipped and the loop goes on.
                TelmerexMobileSdkBaseEventListener next = iterator.next();
                if (!(next instanceof TelmerexNeonFileEventListenerV2)) {
                    continue;
                }
                TelmerexNeonFileEventListenerV2 listener = (TelmerexNeonFileEventListenerV2) next;
                WriteSubFileCallable writeSubFileCallable = new WriteSubFileCallable(listener, telmerexNeonSubFile, telmerexNeonFile, rfInterface);
                this.executor.submit(writeSubFileCallable);
            }
        }
        catch (Exception exception) {}
    }

    /**
     * Works like notifySubFileChanged but goes through ReadSubFileCallable. Only V2 file
     * listeners receive it; others are skipped.
     */
    public final void notifySubFileRemoved(SubFileRecord subFileRecord, FileHandle fileHandle, TransportType transportType) {
        if (this.baseListeners.isEmpty()) {
            return;
        }
        try {
            List<FileHandle> allFiles = this.store.getAllFiles();
            int index = allFiles.indexOf(fileHandle);
            if (index == -1) {
                return;
            }
            TelmerexNeonFile telmerexNeonFile = NeonFileConverter.convertFile(allFiles.get(index));
            TelmerexNeonSubFile telmerexNeonSubFile = NeonFileConverter.convertSubFile(subFileRecord);
            RfInterface rfInterface = this.toRfInterface(transportType);
            Iterator<TelmerexMobileSdkBaseEventListener> iterator = this.baseListeners.iterator();
            while (iterator.hasNext()) {
                TelmerexMobileSdkBaseEventListener next = iterator.next();
                if (!(next instanceof TelmerexNeonFileEventListenerV2)) {
                    continue;
                }
                TelmerexNeonFileEventListenerV2 listener = (TelmerexNeonFileEventListenerV2) next;
                ReadSubFileCallable readSubFileCallable = new ReadSubFileCallable(listener, telmerexNeonSubFile, telmerexNeonFile, rfInterface);
                this.executor.submit(readSubFileCallable);
            }
        }
        catch (Exception exception) {}
    }

    /**
     * Calls readerConnectEvent in LC_PROJECT_ID mode, one listener at a time. The calling thread
     * blocks until every listener has returned.
     */
    public final void notifyReaderConnectedSync(long readerId, int readerIndex, TransportType transportType) {
        if (this.readerListeners.isEmpty()) {
            return;
        }
        RfInterface rfInterface = this.toRfInterface(transportType);
        try {
            for (TelmerexMobileSdkBaseEventListener telmerexMobileSdkBaseEventListener : this.readerListeners) {
                // If a listener throws, get raises ExecutionException. The catch sits outside the
                // loop, so the listeners after it are not notified.
                ReaderConnectProjectIdTask readerConnectProjectIdTask = new ReaderConnectProjectIdTask(telmerexMobileSdkBaseEventListener, readerId, readerIndex, rfInterface);
                // waits for each listener before notifying the next one
                this.executor.submit(readerConnectProjectIdTask).get();
            }
        }
        catch (Exception exception) {}
    }

    /**
     * The same message array goes to every task. The mode is derived from the file key format,
     * although LcMessageTask passes only the bytes to the listener.
     */
    public final void notifyLcMessage(byte[] message, FileKeyFormat fileKeyFormat, TransportType transportType) {
        if (this.readerListeners.isEmpty()) {
            return;
        }
        RfInterface rfInterface = this.toRfInterface(transportType);
        // PLAIN maps to CLEARTEXT, ENCRYPTED_MACED_FILE_KEYS maps to ENCRYPTED_MACED, and any
        // other format maps to null.
        LcMessageMode lcMessageMode = this.toMessageMode(fileKeyFormat);
        try {
            for (TelmerexMobileSdkBaseEventListener telmerexMobileSdkBaseEventListener : this.readerListeners) {
                LcMessageTask lcMessageTask = new LcMessageTask(telmerexMobileSdkBaseEventListener, message, lcMessageMode, rfInterface);
                this.executor.submit(lcMessageTask);
            }
        }
        catch (Exception exception) {}
    }

    public final void notifyRegistrationFinished(SdkError sdkError) {
        if (this.registrationListeners.isEmpty()) {
            return;
        }
        // Registration-finished and registration-start share the failure code REGISTRATION_FAILED.
        // Only the listener method called tells them apart.
        TelmerexMobileSdkStatus status = StatusMapper.mapResult(sdkError.isSuccess() ? TelmerexMobileSdkError.OK
                : TelmerexMobileSdkError.REGISTRATION_FAILED, sdkError);
        try {
            for (TelmerexMobileSdkRegistrationEventListener listener : this.registrationListeners) {
                RegistrationFinishedDoneTask registrationFinishedDoneTask = new RegistrationFinishedDoneTask(listener, status);
                this.executor.submit(registrationFinishedDoneTask);
            }
        }
        catch (Exception exception) {}
    }

    /**
     * The polling counterpart of notifyLcMessage: listeners get the mode and the RF interface, but
     * no message bytes.
     */
    public final void notifyLcMessagePolling(FileKeyFormat fileKeyFormat, TransportType transportType) {
        if (this.readerListeners.isEmpty()) {
            return;
        }
        RfInterface rfInterface = this.toRfInterface(transportType);
        LcMessageMode lcMessageMode = this.toMessageMode(fileKeyFormat);
        try {
            for (TelmerexMobileSdkBaseEventListener telmerexMobileSdkBaseEventListener : this.readerListeners) {
                LcMessagePollingTask lcMessagePollingTask = new LcMessagePollingTask(telmerexMobileSdkBaseEventListener, lcMessageMode, rfInterface);
                this.executor.submit(lcMessagePollingTask);
            }
        }
        catch (Exception exception) {}
    }

    /**
     * Calls sdkTelmerexFastAsyncEvent. It is otherwise the same as notifySdkEvent: the same mode
     * mapping, and no waiting.
     */
    public final void notifySdkEventAsync(long number, AddressingModeCode addressingModeCode, TransportType transportType) {
        if (this.eventListeners.isEmpty()) {
            return;
        }
        // Example: PROJECT_ID gives LC_PROJECT_ID, and every other code falls through to
        // LC_MOBILE_APP_ID. A null code throws NullPointerException from the switch, before the
        // try block.
        TelmerexMobileSdkFileAddressingMode mode = TelmerexMobileSdkFileAddressingMode.LC_MOBILE_APP_ID;
        switch (addressingModeCode) {
            case PROJECT_ID:
                mode = TelmerexMobileSdkFileAddressingMode.LC_PROJECT_ID;
                break;
            default:
                break;
        }
        RfInterface rfInterface = this.toRfInterface(transportType);
        try {
            for (TelmerexMobileSdkEventListener telmerexMobileSdkEventListener : this.eventListeners) {
                SdkAddressedEventAsyncTask sdkAddressedEventAsyncTask = new SdkAddressedEventAsyncTask(telmerexMobileSdkEventListener, number, mode, rfInterface);
                this.executor.submit(sdkAddressedEventAsyncTask);
            }
        }
        catch (Exception exception) {}
    }

    /**
     * Calls readerConnectEvent in LC_MOBILE_APP_ID mode. Like notifyReaderConnectedSync, it waits
     * for each listener in turn, and it stops at the first listener that throws.
     */
    public final void notifyReaderConnected(long readerId, int readerIndex, TransportType transportType) {
        if (this.readerListeners.isEmpty()) {
            return;
        }
        RfInterface rfInterface = this.toRfInterface(transportType);
        try {
            for (TelmerexMobileSdkBaseEventListener telmerexMobileSdkBaseEventListener : this.readerListeners) {
                ReaderConnectAppIdTask readerConnectAppIdTask = new ReaderConnectAppIdTask(telmerexMobileSdkBaseEventListener, readerId, readerIndex, rfInterface);
                // waits for each listener before notifying the next one
                this.executor.submit(readerConnectAppIdTask).get();
            }
        }
        catch (Exception exception) {}
    }

    /**
     * Carries no data; each synchronize listener gets backendSynchronizeStartEvent.
     */
    public final void notifySynchronizeStarted() {
        if (this.synchronizeListeners.isEmpty()) {
            return;
        }
        try {
            for (TelmerexMobileSdkSynchronizeEventListener listener : this.synchronizeListeners) {
                SynchronizeStartTask synchronizeStartTask = new SynchronizeStartTask(listener);
                this.executor.submit(synchronizeStartTask);
            }
        }
        catch (Exception exception) {}
    }

    /**
     * Only V2 reader listeners get readerAddedLcMessageEvent, so the task can keep the narrower V2
     * type.
     */
    public final void notifyReaderAdded(int readerIndex, TransportType transportType) {
        if (this.readerListeners.isEmpty()) {
            return;
        }
        RfInterface rfInterface = this.toRfInterface(transportType);
        try {
            Iterator<TelmerexMobileSdkBaseEventListener> iterator = this.readerListeners.iterator();
            while (iterator.hasNext()) {
                // Only reader listeners implementing TelmerexReaderEventListenerV2 receive this
                // event; any other listener is skipped and the loop goes on.
                TelmerexMobileSdkBaseEventListener next = iterator.next();
                if (!(next instanceof TelmerexReaderEventListenerV2)) {
                    continue;
                }
                TelmerexReaderEventListenerV2 listener = (TelmerexReaderEventListenerV2) next;
                ReaderLcMessageAddedTask readerLcMessageAddedTask = new ReaderLcMessageAddedTask(listener, readerIndex, rfInterface);
                this.executor.submit(readerLcMessageAddedTask);
            }
        }
        catch (Exception exception) {}
    }

    public final void notifyRegistrationStartDone(SdkError sdkError) {
        if (this.registrationListeners.isEmpty()) {
            return;
        }
        TelmerexMobileSdkStatus status = StatusMapper.mapResult(sdkError.isSuccess() ? TelmerexMobileSdkError.OK
                : TelmerexMobileSdkError.REGISTRATION_FAILED, sdkError);
        try {
            for (TelmerexMobileSdkRegistrationEventListener listener : this.registrationListeners) {
                RegistrationStartDoneTask registrationStartDoneTask = new RegistrationStartDoneTask(listener, status);
                this.executor.submit(registrationStartDoneTask);
            }
        }
        catch (Exception exception) {}
    }

    /**
     * Calls sdkTelmerexFastEvent for each event listener. The number is passed through unchanged,
     * and the addressing mode is mapped as in notifySdkEventAsync.
     */
    public final void notifySdkEvent(long number, AddressingModeCode addressingModeCode, TransportType transportType) {
        if (this.eventListeners.isEmpty()) {
            return;
        }
        TelmerexMobileSdkFileAddressingMode mode = TelmerexMobileSdkFileAddressingMode.LC_MOBILE_APP_ID;
        switch (addressingModeCode) {
            case PROJECT_ID:
                mode = TelmerexMobileSdkFileAddressingMode.LC_PROJECT_ID;
                break;
            default:
                break;
        }
        RfInterface rfInterface = this.toRfInterface(transportType);
        try {
            for (TelmerexMobileSdkEventListener telmerexMobileSdkEventListener : this.eventListeners) {
                SdkAddressedEventTask sdkAddressedEventTask = new SdkAddressedEventTask(telmerexMobileSdkEventListener, number, mode, rfInterface);
                this.executor.submit(sdkAddressedEventTask);
            }
        }
        catch (Exception exception) {}
    }

    public final void notifyRfInterfaceChanged(TransportType transportType, HardwareState hardwareState) {
        if (this.eventListeners.isEmpty()) {
            return;
        }
        RfInterface rfInterface = this.toRfInterface(transportType);
        RfInterfaceState rfInterfaceState;
        // Each known HardwareState maps one to one onto an RfInterfaceState. A value not listed
        // here becomes UNKNOWN, rather than an exception.
        switch (hardwareState) {
            case NOT_HW_ENABLED:
                rfInterfaceState = RfInterfaceState.NOT_HARDWARE_ENABLED;
                break;
            case HW_ENABLED:
                rfInterfaceState = RfInterfaceState.HARDWARE_ENABLED;
                break;
            case NOT_SUPPORTED:
                rfInterfaceState = RfInterfaceState.NOT_SUPPORTED;
                break;
            case ACTIVATED:
                rfInterfaceState = RfInterfaceState.ACTIVATED;
                break;
            case DEACTIVATED:
                rfInterfaceState = RfInterfaceState.DEACTIVATED;
                break;
            default:
                rfInterfaceState = RfInterfaceState.UNKNOWN;
                break;
        }
        try {
            for (TelmerexMobileSdkEventListener telmerexMobileSdkEventListener : this.eventListeners) {
                RfInterfaceChangeTask rfInterfaceChangeTask = new RfInterfaceChangeTask(telmerexMobileSdkEventListener, rfInterface, rfInterfaceState);
                this.executor.submit(rfInterfaceChangeTask);
            }
        }
        catch (Exception exception) {}
    }

    /**
     * Returns false only when no password listener is registered. Otherwise it returns true as
     * soon as the loop ends, before any listener has run and even if submitting failed. Every task
     * shares the same password array.
     */
    public final boolean notifyPasswordRequest(byte[] password, TransportType transportType) {
        if (this.passwordListeners.isEmpty()) {
            return false;
        }
        RfInterface rfInterface = this.toRfInterface(transportType);
        try {
            for (TelmerexMobileSdkPasswordEventListener telmerexMobileSdkPasswordEventListener : this.passwordListeners) {
                PasswordRequestTask passwordRequestTask = new PasswordRequestTask(telmerexMobileSdkPasswordEventListener, password, rfInterface);
                this.executor.submit(passwordRequestTask);
            }
        }
        catch (Exception exception) {}
        return true;
    }

    /**
     * Used for the LC message and polling events. Returns null for any format other than the two
     * listed; a null argument throws NullPointerException from the switch.
     */
    public final LcMessageMode toMessageMode(FileKeyFormat fileKeyFormat) {
        switch (fileKeyFormat) {
            case PLAIN:
                return LcMessageMode.CLEARTEXT;
            case ENCRYPTED_MACED_FILE_KEYS:
                return LcMessageMode.ENCRYPTED_MACED;
            default:
                return null;
        }
    }

    /**
     * Used by every notify method that takes a transport. A null argument throws
     * NullPointerException from the switch, and an unlisted transport returns null.
     */
    public final RfInterface toRfInterface(TransportType transportType) {
        switch (transportType) {
            case BLE:
                return RfInterface.BLE;
            case HCE:
                return RfInterface.NFC_HCE;
            default:
                return null;
        }
    }
}
