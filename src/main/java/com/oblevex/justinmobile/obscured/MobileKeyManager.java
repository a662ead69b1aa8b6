/*
 * Key provider whose constructor builds an SspPacketProcessor, passing itself as both arguments,
 * only when the stack status is STACK_0100; for any other status keyRetriever stays null. Both key
 * lookups throw instead of returning: getMobileKey throws an UnsupportedOperationException, and
 * findKey throws a NullPointerException.
 */
package com.oblevex.justinmobile.obscured;

import android.util.Pair;

import com.oblevex.justinmobile.sdk.hce.HceService;
import com.oblevex.justinmobile.sdk.model.MobileKey;

/**
 * Manages mobile keys
 */
public class MobileKeyManager implements KeyProvider2
{
    public final Logger logger = LoggerHelper.createLogger(MobileKeyManager.class);

    public SspPacketProcessor keyRetriever;

    public MobileKeyManager(SelectAidParser.StackStatus stackStatus) {
        switch (stackStatus) {
            case STACK_0100:
                this.keyRetriever = new SspPacketProcessor(this, this);
                Logger hceLogger = HceService.logger;
                break;
            default:
                return;
        }
    }

    @Override
    public final MobileKey getMobileKey()
    {
        throw new UnsupportedOperationException("This version only supports rw keys");
    }

    @Override
    public final Pair<MobileKey, Boolean> findKey(String groupId)
    {
        throw null;
    }
}
