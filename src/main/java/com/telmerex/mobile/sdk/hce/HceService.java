package com.telmerex.mobile.sdk.hce;

import com.telmerex.mobile.sdk.mode.IdMode;

public class HceService
{
    public long serviceId;
    public IdMode idMode;
    public ServiceState state;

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
}
