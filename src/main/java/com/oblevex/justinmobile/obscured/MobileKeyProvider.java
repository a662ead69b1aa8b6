package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.model.MobileKey;

/** Gives the mobile key in use. */
public interface MobileKeyProvider {
    MobileKey getMobileKey();
}
