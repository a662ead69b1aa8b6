package com.oblevex.justinmobile.obscured;

import android.annotation.TargetApi;

/**
 * Marker class targeting API 18.
 */
@TargetApi(18)
public class Api18Marker {
}
