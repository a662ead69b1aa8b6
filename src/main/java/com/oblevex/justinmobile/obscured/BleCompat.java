/*
 * Empty class marked with TargetApi 3 for Android lint's API-level checks.
 */
package com.oblevex.justinmobile.obscured;

import android.annotation.TargetApi;

@TargetApi(3)
public class BleCompat {
}
