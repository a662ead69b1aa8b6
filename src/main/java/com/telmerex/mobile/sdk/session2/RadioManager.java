/*
 * Gives the session layer one set of calls over the BLE and HCE radio interfaces: checking
 * availability, enabling, disabling, releasing and activating a session on either, and shutting
 * both down. Each call reads the switches and transport objects held in the shared RadioSettings
 * and uses it to map the interface state to an IdMode. Transport exceptions are turned into a
 * boolean result instead of being thrown. HCE access happens while holding the lock of the
 * HceService instance, and in isAvailable, enable and tryRelease a busy HceService short-circuits
 * the call as success. Any interface type other than BLE or HCE yields false.
 */
package com.telmerex.mobile.sdk.session2;

import com.telmerex.mobile.sdk.ble.BleLibController;
import com.telmerex.mobile.sdk.ble.BleLibException;
import com.telmerex.mobile.sdk.ble.BleMode;
import com.telmerex.mobile.sdk.ble.ServiceExistsException;
import com.telmerex.mobile.sdk.ble.ServiceNotFoundException;
import com.telmerex.mobile.sdk.ble.ServiceStateException;
import com.telmerex.mobile.sdk.callback.SessionListener;
import com.telmerex.mobile.sdk.hce.AidLookupException;
import com.telmerex.mobile.sdk.hce.HceController;
import com.telmerex.mobile.sdk.hce.HceException;
import com.telmerex.mobile.sdk.hce.HceService;
import com.telmerex.mobile.sdk.transport.IdMode;
import com.telmerex.mobile.sdk.types.InterfaceState;
import com.telmerex.mobile.sdk.types.InterfaceType;

public class RadioManager {
    public SessionListener listener;
    public RadioSettings handler;

    public RadioManager(SessionListener listener, RadioSettings handler) {
        this.listener = listener;
        this.handler = handler;
    }

    /**
     * BLE counts as available only when it is enabled and its transport reports ready. HCE counts
     * as available when it is enabled and either HceService is busy or a controller exists that
     * has an enabled service. A missing controller reads as unavailable rather than failing.
     */
    public final boolean isAvailable(InterfaceType interfaceType) {
        switch (interfaceType) {
            case BLE: {
                return this.handler.bleEnabled && this.handler.bleTransport.isReady();
            }
            case HCE: {
                if (!this.handler.hceEnabled) {
                    return false;
                } else {
                    HceService hceService = this.handler.hceService;
                    boolean active;
                    synchronized (hceService) {
                        if (HceService.busy) {
                            active = true;
                        } else {
                            HceController hce = hceService.controller;
                            if (hce == null) {
                                active = false;
                            } else {
                                active = hce.hasEnabledService();
                            }
                        }
                    }
                    return active;
                }
            }
        }
        return false;
    }


    /**
     * Maps the BLE transport's mode to a role name: slave mode is reported as "peripheral", master
     * mode as "central", and any other mode as "Unknown".
     */
    public final String getRoleName() {
        BleMode bleMode = this.handler.bleTransport.getMode();
        switch (bleMode) {
            case BleLibModeSlave: {
                return "peripheral";
            }
            case BleLibModeMaster: {
                return "central";
            }
        }
        return "Unknown";
    }

    /**
     * For BLE, a ServiceExistsException counts as success. It is caught before the general
     * BleLibException, which maps to false, so the order of the two catch clauses decides the
     * result.
     */
    public final boolean enable(long sessionId, InterfaceState interfaceState, InterfaceType interfaceType) {
        IdMode idMode = this.handler.fromAccessMode(interfaceState);
        switch (interfaceType) {
            case BLE: {
                if (!this.handler.bleEnabled) {
                    return false;
                } else {
                    try {
                        return this.handler.bleTransport.enable(sessionId, idMode);
                    } catch (ServiceExistsException ex) {
                        return true;
                    } catch (BleLibException ex) {
                        return false;
                    }
                }
            }
            case HCE: {
                if (!this.handler.hceEnabled) {
                    return false;
                } else {
                    // An HceException from addService is wrapped in AidLookupException and caught
                    // just below, so every HCE failure here ends as false instead of escaping.
                    try {
                        HceService hceService = this.handler.hceService;
                        synchronized (hceService) {
                            // While HceService is busy, no service is added and the call still
                            // reports success.
                            if (HceService.busy) {
                                return true;
                            }
                            HceController hce = hceService.controller;
                            if (hce == null) {
                                return false;
                            }
                            try {
                                hce.addService(sessionId, idMode);
                                return true;
                            } catch (HceException ex) {
                                throw new AidLookupException("Error during enable HCE service", ex);
                            }
                        }
                    } catch (AidLookupException ex) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Delegates to RadioSettings.tryActivate, which does the enabled check and the exception
     * mapping itself.
     */
    public final boolean canActivate(long sessionId, InterfaceState interfaceState, InterfaceType interfaceType) {
        return this.handler.tryActivate(sessionId, interfaceState, interfaceType);
    }


    /**
     * For BLE, a ServiceStateException is treated as success and any other BleLibException as
     * failure. For HCE, the result comes straight from HceService.deactivate, with an
     * AidLookupException giving false; unlike enable, this path does not look at the busy flag.
     */
    public final boolean disable(long sessionId, InterfaceState interfaceState, InterfaceType interfaceType) {
        IdMode idMode = this.handler.fromAccessMode(interfaceState);
        switch (interfaceType) {
            case BLE: {
                if (!this.handler.bleEnabled) {
                    return false;
                } else {
                    try {
                        return this.handler.bleTransport.disable(sessionId, idMode);
                    } catch (ServiceStateException ex) {
                        return true;
                    } catch (BleLibException ex) {
                        return false;
                    }
                }
            }
            case HCE: {
                if (!this.handler.hceEnabled) {
                    return false;
                } else {
                    try {
                        return this.handler.hceService.deactivate(sessionId, idMode);
                    } catch (AidLookupException ex) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The two interfaces are shut down in separate try blocks, so a failure on BLE does not stop
     * the HCE services from being removed. A null transport or service is skipped.
     */
    public final void shutdown() {
        try {
            BleLibController bleTransport = this.handler.bleTransport;
            if (bleTransport != null) {
                bleTransport.close();
            }
        } catch (Exception ex) {
            // errors while shutting down are ignored
        }

        try {
            HceService hceService = this.handler.hceService;
            if (hceService != null) {
                HceController hceController;
                synchronized (hceService) {
                    hceController = hceService.controller;
                    if (hceController != null) {
                        // Passes false to removeAllServices, the same flag that tryRelease passes
                        // to removeService.
                        hceController.removeAllServices(false);
                    }
                }
            }
        } catch (Exception ex) {
            // errors while shutting down are ignored
        }
    }

    /**
     * Mirrors enable: for BLE, both ServiceStateException and ServiceNotFoundException count as
     * released, while other BleLibExceptions count as failure.
     */
    public final boolean tryRelease(long sessionId, InterfaceState interfaceState, InterfaceType interfaceType) {
        IdMode idMode = this.handler.fromAccessMode(interfaceState);
        switch (interfaceType) {
            case BLE: {
                if (!this.handler.bleEnabled) {
                    return false;
                } else {
                    try {
                        return this.handler.bleTransport.release(sessionId, idMode);
                    } catch (ServiceStateException | ServiceNotFoundException ex) {
                        return true;
                    } catch (BleLibException ex) {
                        return false;
                    }
                }
            }
            case HCE: {
                if (!this.handler.hceEnabled) {
                    return false;
                } else {
                    try {
                        HceService hceService = this.handler.hceService;
                        synchronized (hceService) {
                            if (HceService.busy) {
                                return true;
                            }
                            HceController hce = hceService.controller;
                            if (hce == null) {
                                return false;
                            }
                            // An HceException from removeService is wrapped and then caught by the
                            // outer handler, giving false.
                            try {
                                hce.removeService(sessionId, idMode, false);
                                return true;
                            } catch (HceException ex) {
                                throw new AidLookupException("Error during enable HCE service", ex);
                            }
                        }
                    } catch (AidLookupException ex) {
                        return false;
                    }
                }
            }
        }
        return false;
    }
}
