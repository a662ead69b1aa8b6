package com.oblevex.justinmobile.sdk.model;

import com.oblevex.justinmobile.obscured.KeyTagSet;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/** A mobile key for the locks, from its hex TLV form. */
public class MobileKey extends KeyTagSet {
    public MobileKey(String hexTlv) throws JustinException {
        super(hexTlv);
    }
}
