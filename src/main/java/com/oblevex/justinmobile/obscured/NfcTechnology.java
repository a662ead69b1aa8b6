/*
 * Marker interface extending TagTechnology with no added methods.
 */
package com.oblevex.justinmobile.obscured;

import android.nfc.tech.TagTechnology;

public interface NfcTechnology extends TagTechnology {
}
