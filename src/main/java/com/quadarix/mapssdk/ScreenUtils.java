package com.quadarix.mapssdk;

import android.content.res.Resources;

final class ScreenUtils {
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
