package com.oblevex.justinmobile.obscured;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.util.Objects;

/**
 * Utility class to check SDK support for apply
 */
@SuppressLint("CommitPrefEdits")
public class ApplyMethodChecker {

    /**
     * Declared above the static block, so it is already set when the catch uses it.
     */
    public static Logger logger = LoggerHelper.createLogger(ApplyMethodChecker.class);

    static {
        try {
            // Runs once at class load. A missing apply() is caught, and loading continues.
            SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            // apply() is not available
            Objects.requireNonNull(logger);
        }
    }
}
