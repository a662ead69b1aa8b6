package com.oblevex.justinmobile.sdk.hce;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import com.oblevex.justinmobile.obscured.ApduChannel;
import com.oblevex.justinmobile.obscured.Logger;
import com.oblevex.justinmobile.obscured.LoggerHelper;
import com.oblevex.justinmobile.obscured.SelectAidParser;

/**
 * Card emulation for the locks: a SELECT of the SDK's AID opens an APDU channel with the
 * protocol stack it names; the lock's further APDUs go through that channel.
 */
public class HceService extends HostApduService {
    public static final Logger logger = LoggerHelper.createLogger(HceService.class);
    private static final byte[] FILE_NOT_FOUND = {0x6A, (byte) 0x82};
    private static final byte[] CONDITIONS_NOT_SATISFIED = {0x69, (byte) 0x85};
    private ApduChannel channel;

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        if (apdu.length > 1 && apdu[1] == (byte) 0xA4) {
            SelectAidParser.StackStatus status = new SelectAidParser().parseSelectAid(apdu);
            if (status == SelectAidParser.StackStatus.STACK_UNKNOWN) {
                channel = null;
                return FILE_NOT_FOUND;
            }
            channel = new ApduChannel(status);
            return status.toBytes();
        }
        if (channel == null) {
            return CONDITIONS_NOT_SATISFIED;
        }
        return channel.processApdu(apdu);
    }

    @Override
    public void onDeactivated(int reason) {
        logger.d("Card emulation deactivated: " + reason);
        channel = null;
    }
}
