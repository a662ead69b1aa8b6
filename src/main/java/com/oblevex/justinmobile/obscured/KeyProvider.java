package com.oblevex.justinmobile.obscured;

import android.util.Pair;

import com.oblevex.justinmobile.sdk.model.MobileKey;

/** Finds the key for a key group; the flag tells whether it may be written. */
public interface KeyProvider {
    Pair<MobileKey, Boolean> findKey(String groupId);
}
