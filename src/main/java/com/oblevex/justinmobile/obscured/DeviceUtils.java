package com.oblevex.justinmobile.obscured;

import android.os.Build;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.regex.Pattern;

/**
 * Utilities for supporting device specific features
 *
 */
public class DeviceUtils {

    static {
        TagNames.tagFor(DeviceUtils.class);
        new Logger();
        TagNames.tagFor(DeviceUtils.class);
        Pattern.compile(".*&\\S;.*");
        System.currentTimeMillis();
        new StyleSpan(1);
        new ForegroundColorSpan(-15658735);
    }

    /**
     * Verifies if the current build is running on API 23 or above.
     */
    public static boolean isMarshmallowOrLater() {
        // VERSION_CODES.M is API 23, the level where runtime permissions begin.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
