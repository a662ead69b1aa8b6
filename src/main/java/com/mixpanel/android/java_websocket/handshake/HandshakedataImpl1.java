package com.mixpanel.android.java_websocket.handshake;

import android.view.View;

/**
 * The app's own two-view holder under a library name: a list row's root and its title view (the
 * room service order list's section headers).
 */
public final class HandshakedataImpl1 {
    public final View content;
    public final View map;

    public HandshakedataImpl1(View content, View map) {
        this.content = content;
        this.map = map;
    }
}
