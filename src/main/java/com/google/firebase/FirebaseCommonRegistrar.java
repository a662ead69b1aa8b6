package com.google.firebase;

import ag.app.android.Fonts.FontProviderHelper;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's registrar under firebase-common's name, which FirebaseApp registers for every app: it
 * adds the heart-beat and user-agent components that FirebaseApp reads, and the app's target SDK
 * as a library version, read through {@link FontProviderHelper}.
 */
public class FirebaseCommonRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        List<Component<?>> components = new ArrayList<>();
        components.add(DefaultUserAgentPublisher.component());
        components.add(DefaultHeartBeatController.component());
        components.add(LibraryVersionComponent.fromContext("android-target-sdk", FontProviderHelper.INSTANCE));
        return components;
    }

    /**
     * The app's target SDK version, as text.
     */
    public static String targetSdkVersion(Context context) {
        return String.valueOf(context.getApplicationInfo().targetSdkVersion);
    }
}
