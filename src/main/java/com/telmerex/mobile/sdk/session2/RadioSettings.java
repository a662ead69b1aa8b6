/*
 * Receives callbacks from the BLE and HCE transports and turns them into session work. Incoming
 * frames are checked, routed by their command byte to one handler in CommandProcessors, and the
 * reply is sent back over the same transport. State, activity and interface events are forwarded
 * to the SessionListener held by the RadioManager. It also holds the enable switches and transport
 * objects that RadioManager reads, and translates between transport types (TransportType, IdMode)
 * and session types (InterfaceType, InterfaceState). The constructor only stores the context, so
 * processors, dispatcher, hceService and bleTransport must be assigned before callbacks arrive
 * that use them.
 */
package com.telmerex.mobile.sdk.session2;

import android.content.Context;

import com.telmerex.mobile.sdk.ble.BleLibController;
import com.telmerex.mobile.sdk.ble.BleLibException;
import com.telmerex.mobile.sdk.ble.ServiceNotFoundException;
import com.telmerex.mobile.sdk.callback.SessionListener;
import com.telmerex.mobile.sdk.hce.AidLookupException;
import com.telmerex.mobile.sdk.hce.HceController;
import com.telmerex.mobile.sdk.hce.HceService;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.transport.IdMode;
import com.telmerex.mobile.sdk.transport.InterfaceEvent;
import com.telmerex.mobile.sdk.transport.TransportListener;
import com.telmerex.mobile.sdk.device.TransportType;
import com.telmerex.mobile.sdk.types.InterfaceState;
import com.telmerex.mobile.sdk.types.InterfaceStatus;
import com.telmerex.mobile.sdk.types.InterfaceType;

import java.util.UUID;

public class RadioSettings implements TransportListener {
    public Context context;
    public CommandProcessors processors;
    public RadioManager dispatcher;
    public HceService hceService;
    public BleLibController bleTransport;
    /**
     * Both interfaces start switched off. Until an interface's flag is set, the RadioManager
     * operations and tryActivate return false for it, and a reply sent on it releases the request.
     */
    public boolean bleEnabled = false;
    public boolean hceEnabled = false;

    public RadioSettings(Context context) {
        this.context = context;
    }

    /**
     * When no request is tracked for the interface, the frame is dropped without a reply.
     * Otherwise the request is stamped with the sender's uuid, session id and state and marked as
     * processing before the command runs, so the handlers and later close callbacks see the
     * current session.
     */
    @Override
    public final void handleResponse(TransportType transportType, long sessionId, IdMode node, byte[] data, UUID uuid) {
        byte[] response;
        InterfaceType interfaceType = this.toTransportType(transportType);
        InterfaceState interfaceState = this.toAccessMode(node);
        ReaderRequest request = this.processors.sessionCache.getRequest(interfaceType);
        if (request != null) {
            request.uuid = uuid;
            request.sessionId = sessionId;
            request.interfaceState = interfaceState;
            request.processing = true;
            try {
                // first byte holds the length of the rest of the frame, second byte the command
                if (data == null || data.length < 2 || (data[0] & 255) + 1 != data.length) {
                    throw new ProtocolException((byte) 1);
                }
                byte command = data[1];
                switch (command) {
                    // Command bytes 1 to 11 each select one handler. The handlers differ in which
                    // of the shared cache, listener and reader driver they receive.
                    case 1: {
                        response = this.processors.selectCommand.process(data, this.processors.sessionCache, this.processors.listener, request);
                        break;
                    }

                    case 2: {
                        response = this.processors.keyCommand.process(data, this.processors.crypto, this.processors.sessionCache, request);
                        break;
                    }

                    case 3: {
                        response = this.processors.challengeCommand.process(data, this.processors.crypto, this.processors.sessionCache, this.processors.listener, request);
                        break;
                    }

                    case 4: {
                        response = this.processors.updateCommand.process(data, this.processors.crypto, this.processors.sessionCache, this.processors.listener, request);
                        break;
                    }

                    case 5: {
                        response = this.processors.authCommand.process(data, this.processors.listener, request);
                        break;
                    }

                    case 6: {
                        response = this.processors.verifyCommand.process(data, this.processors.crypto, this.processors.sessionCache, request);
                        break;
                    }

                    case 7: {
                        response = this.processors.mutualAuthCommand.process(data, this.processors.crypto, this.processors.sessionCache, this.processors.listener, request);
                        break;
                    }

                    case 8: {
                        response = this.processors.unlockCommand.process(data, this.processors.crypto, this.processors.sessionCache, this.processors.listener, request);
                        break;
                    }

                    case 9: {
                        response = this.processors.dataCommand.process(data, this.processors.listener, request);
                        break;
                    }

                    case 10: {
                        response = this.processors.cryptoCommand.process(data, this.processors.crypto, this.processors.sessionCache, request);
                        break;
                    }

                    case 11: {
                        response = this.processors.signCommand.process(data, this.processors.crypto, this.processors.sessionCache, request);
                        break;
                    }

                    default: {
                        // As signed bytes, 0xF0 arrives as -16 and goes to the read handler, and
                        // 0xF1 arrives as -15 and goes to the write handler.
                        if (command == -16) {
                            response = this.processors.readCommand.process(data, this.processors.crypto, this.processors.sessionCache, request);
                            break;
                        }

                        if (command != -15) {
                            // unknown command
                            response = new byte[]{2, command, 5};
                            break;
                        }

                        response = this.processors.writeCommand.process(data, request);
                    }
                }
            } catch (ProtocolException ex) {
                if (ex.getStatus() == -15) {
                    request.setState(CommandProcessors.ReaderState.eLC_State_file_selected);
                } else {
                    request.setState(CommandProcessors.ReaderState.eLC_State_ready);
                }
                response = ex.getResponseData();
            }
            // The reply is sent using the transport objects and flags of
            // processors.interfaceHandler, not this object's own fields.
            RadioSettings settings = this.processors.interfaceHandler;
            IdMode idMode = settings.fromAccessMode(interfaceState);
            boolean releaseRequest = false;
            switch (interfaceType) {
                case BLE: {
                    // The reply is still sent when BLE is switched off, but the request is
                    // released afterwards. A send failure releases it as well.
                    releaseRequest = !settings.bleEnabled;
                    try {
                        settings.bleTransport.send(sessionId, idMode, response);
                    } catch (BleLibException ex) {
                        releaseRequest = true;
                    }
                    break;
                }

                case HCE: {
                    releaseRequest = !settings.hceEnabled;
                    HceService hceService = settings.hceService;
                    synchronized (hceService) {
                        // Breaking out here leaves both the synchronized block and the switch. So
                        // while HceService is busy or has no controller, the reply is not
                        // delivered, and the request is released only if HCE is disabled.
                        if (HceService.busy) break;
                        HceController hce = hceService.controller;
                        if (hce == null) break;
                        hce.notifyApduReceived(sessionId, idMode, response);
                    }
                    break;
                }

                default: {
                    // An unknown interface type has no transport to reply on, so the request is
                    // always released.
                    releaseRequest = true;
                }
            }
            if (releaseRequest) {
                settings.processors.releaseSession(interfaceType);
            }
        }
    }

    /**
     * For BLE, both ServiceNotFoundException and other BleLibExceptions give false; for HCE, an
     * AidLookupException does. Only the transport's own result can be true. Both
     * CommandProcessors.releaseSession and onSessionClosed call this to re-activate a request.
     */
    public final boolean tryActivate(long sessionId, InterfaceState interfaceState, InterfaceType interfaceType) {
        IdMode idMode = this.fromAccessMode(interfaceState);
        switch (interfaceType) {
            case BLE: {
                if (!this.bleEnabled) {
                    return false;
                } else {
                    try {
                        return this.bleTransport.activate(sessionId, idMode);
                    } catch (ServiceNotFoundException ex) {
                        return false;
                    } catch (BleLibException ex) {
                        return false;
                    }
                }
            }
            case HCE: {
                if (!this.hceEnabled) {
                    return false;
                } else {
                    try {
                        return this.hceService.activate(sessionId, idMode);
                    } catch (AidLookupException ex) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The notification is skipped when the RadioManager has no listener, but dispatcher itself
     * must be set for this to run.
     */
    @Override
    public final void notifyStateChanged(TransportType transportType, long sessionId, IdMode node) {
        InterfaceType interfaceType = this.toTransportType(transportType);
        InterfaceState accessMode = this.toAccessMode(node);
        SessionListener sessionListener = this.dispatcher.listener;
        if (sessionListener != null) {
            sessionListener.onStateChanged(sessionId, accessMode, interfaceType);
        }
    }

    /**
     * Releases whatever request is tracked for the interface. The session id, mode, data and uuid
     * play no part in choosing which one.
     */
    @Override
    public final void releaseSession(TransportType transportType, long sessionId, IdMode node, byte[] data, UUID uuid) {
        InterfaceType interfaceType = this.toTransportType(transportType);
        InterfaceState interfaceState = this.toAccessMode(node);
        this.processors.releaseSession(interfaceType);
    }

    @Override
    public final void onInterfaceStateChanged(TransportType transportType, InterfaceEvent interfaceEvent) {
        InterfaceType interfaceType = this.toTransportType(transportType);
        // Events without a matching case are reported as InterfaceStateUnknown.
        InterfaceStatus interfaceStatus = InterfaceStatus.InterfaceStateUnknown;
        switch (interfaceEvent) {
            case InitDone: {
                interfaceStatus = InterfaceStatus.InterfaceStateInitDone;
                break;
            }

            case Disabled: {
                interfaceStatus = InterfaceStatus.InterfaceStateDisabled;
                break;
            }

            case Enabled: {
                interfaceStatus = InterfaceStatus.InterfaceStateEnabled;
                break;
            }

            case Connected: {
                interfaceStatus = InterfaceStatus.InterfaceStateConnected;
                break;
            }

            case Disconnected: {
                interfaceStatus = InterfaceStatus.InterfaceStateDisconnected;
                break;
            }

            case ErrorNotSupported: {
                interfaceStatus = InterfaceStatus.InterfaceStateErrorNotSupported;
                break;
            }

            case ErrorNotActivated: {
                interfaceStatus = InterfaceStatus.InterfaceStateErrorNotActivated;
                break;
            }

            case ErrorGeneral: {
                interfaceStatus = InterfaceStatus.InterfaceStateErrorGeneral;
            }
        }
        SessionListener sessionListener = this.dispatcher.listener;
        if (sessionListener != null) {
            sessionListener.onInterfaceStatusChanged(interfaceType, interfaceStatus);
        }
    }

    @Override
    public final void notifyActivity(TransportType transportType, long sessionId, IdMode node) {
        InterfaceType interfaceType = this.toTransportType(transportType);
        InterfaceState interfaceState = this.toAccessMode(node);
        SessionListener sessionListener = this.dispatcher.listener;
        if (sessionListener != null) {
            sessionListener.onActivity(sessionId, interfaceState, interfaceType);
        }
    }

    /**
     * Answers by interface type alone: any tracked request for the transport counts, whatever the
     * IdMode.
     */
    @Override
    public final boolean hasSession(TransportType transportType, IdMode idMode) {
        InterfaceType interfaceType = this.toTransportType(transportType);
        InterfaceState interfaceState = this.toAccessMode(idMode);
        return this.processors.sessionCache.getRequest(interfaceType) != null;
    }

    /**
     * Performs the same release as CommandProcessors.releaseSession, but only when the closed uuid
     * equals the one stored by the last handleResponse. A null uuid changes nothing.
     */
    @Override
    public final void onSessionClosed(TransportType transportType, UUID uuid) {
        InterfaceType interfaceType = this.toTransportType(transportType);
        CommandProcessors processors = this.processors;
        if (uuid != null) {
            ReaderRequest request = processors.sessionCache.getRequest(interfaceType);
            if (request != null && request.uuid.equals(uuid)) {
                request.processing = false;
                if (request.activated) {
                    processors.interfaceHandler.tryActivate(request.sessionId, request.interfaceState, interfaceType);
                    request.activated = false;
                }
            }
        }
    }

    /**
     * Transport types other than BLE and HCE map to UNKNOWN, which leads to false results or a
     * released request in the switches above.
     */
    public final InterfaceType toTransportType(TransportType transportType) {
        switch (transportType) {
            case BLE: {
                return InterfaceType.BLE;
            }
            case HCE: {
                return InterfaceType.HCE;
            }
        }
        return InterfaceType.UNKNOWN;
    }

    public final InterfaceState toAccessMode(IdMode idMode) {
        switch (idMode) {
            case ProjectIdMode: {
                return InterfaceState.ProjectIdMode;
            }
            case MobileAppIdMode: {
                return InterfaceState.MobileAppIdMode;
            }
        }
        return InterfaceState.Unknown;
    }

    /**
     * Not the exact inverse of toAccessMode: every state except ProjectIdMode, Unknown included,
     * maps to MobileAppIdMode.
     */
    public final IdMode fromAccessMode(InterfaceState accessMode) {
        IdMode idMode = IdMode.MobileAppIdMode;
        switch (accessMode) {
            case ProjectIdMode: {
                idMode = IdMode.ProjectIdMode;
            }
        }
        return idMode;
    }
}
