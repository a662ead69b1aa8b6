package com.telmerex.mobile.sdk.hce;

import com.telmerex.mobile.sdk.transport.IdMode;

public class HceService
{
    public long serviceId;
    public IdMode idMode;
    public ServiceState state;
    /** Set while a reader is in a card emulation session; services are then left as they are. */
    public static boolean busy;
    /** The HCE controller, once card emulation has been set up. */
    public HceController controller;

    public HceService(long serviceId, IdMode idMode)
    {
        this.serviceId = serviceId;
        this.idMode = idMode;
        this.state = ServiceState.ServiceStateInit;
    }

    public final boolean isEnabled()
    {
        // Only ServiceStateEnabled counts; the busy and not-ready states do not.
        return state == ServiceState.ServiceStateEnabled;
    }

    public final String buildAid() throws AidException
    {
        String aid = null;
        byte mode = 0x00;

        switch (idMode)
        {
            case ProjectIdMode: mode = 0x00; break;
            case MobileAppIdMode: mode = 0x01; break;
        }

        try
        {
            // The AID is the fixed prefix, the hex of serviceId's bytes, the mode byte (00 for
            // Project, 01 for MobileApp) and a fixed zero suffix. Any failure becomes an
            // AidException.
            aid = "A0000003570007" + HceUtils.toHex(HceUtils.toBytes(serviceId)) + String.format("%02X", mode) + "00000000";
        }
        catch(Exception ex)
        {
            throw new AidException(ex);
        }

        return aid;
    }

    /** Enables the reader service for the session. */
    public final boolean activate(long sessionId, IdMode mode) throws AidLookupException
    {
        if (controller == null) return false;
        try { return controller.enableService(sessionId, mode); }
        catch (HceException ex) { throw new AidLookupException("Error during activate HCE service", ex); }
    }

    /** Disables the reader service for the session. */
    public final boolean deactivate(long sessionId, IdMode mode) throws AidLookupException
    {
        if (controller == null) return false;
        try { return controller.disableService(sessionId, mode); }
        catch (HceException ex) { throw new AidLookupException("Error during deactivate HCE service", ex); }
    }
}
