package com.telmerex.mobile.sdk.api;

import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkPasswordEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;

import java.util.List;

/** The mobile access SDK: keys (files) from the backend, handed to door readers over BLE or NFC. */
public interface TelmerexMobileSdkManager {
    void start() throws TelmerexMobileSdkException;

    void initiateRegistration(String telmerexId, List<RfInterface> rfInterfaces, String email);

    void register(String pushToken);

    boolean isRegisteredToBackend() throws TelmerexMobileSdkException;

    void synchronizeWithBackend();

    void setPushToken(String pushToken) throws TelmerexMobileSdkException;

    void handlePushMessage(Object pushMessage) throws TelmerexMobileSdkException;

    List<TelmerexNeonFile> getAllFiles() throws TelmerexMobileSdkException;

    void activateFile(TelmerexNeonFile file) throws TelmerexMobileSdkException;

    void deactivateFile(TelmerexNeonFile file) throws TelmerexMobileSdkException;

    void activateRfInterface() throws TelmerexMobileSdkException;

    void deactivateRfInterface() throws TelmerexMobileSdkException;

    boolean isRfInterfaceActive() throws TelmerexMobileSdkException;

    boolean isRfInterfaceSupported() throws TelmerexMobileSdkException;

    void sendLcMessage(byte[] lcMessage, RfInterface rfInterface) throws TelmerexMobileSdkException;

    void setLcProjectAddressingMode() throws TelmerexMobileSdkException;

    void registerForFileEvents(TelmerexNeonFileEventListenerV2 listener) throws TelmerexMobileSdkException;

    void registerForPasswordEvents(TelmerexMobileSdkPasswordEventListener listener) throws TelmerexMobileSdkException;

    void registerForReaderEvents(TelmerexReaderEventListenerV2 listener) throws TelmerexMobileSdkException;

    void registerForRegistrationEvents(TelmerexMobileSdkRegistrationEventListener listener) throws TelmerexMobileSdkException;

    void registerForSdkEvents(TelmerexMobileSdkEventListener listener) throws TelmerexMobileSdkException;

    void registerForSynchronizeEvents(TelmerexMobileSdkSynchronizeEventListener listener) throws TelmerexMobileSdkException;
}
