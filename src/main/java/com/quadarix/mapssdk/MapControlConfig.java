/*
 * Holds per-MapControl settings: an enabled flag, padding starting at zero on all sides, and a
 * highlight style built from the SDK highlight color and the control's highlight config.
 */
package com.quadarix.mapssdk;

import androidx.annotation.NonNull;

import com.quadarix.mapssdk.errors.QuadaRixException;

final class MapControlConfig {

    public boolean enabled = true;
    public HighlightStyle highlightStyle;
    public Padding padding;
    public boolean initialized;
    @NonNull
    public MapControl mapControl;

    public MapControlConfig(@NonNull MapControl mapControl) {
        this.highlightStyle = new HighlightStyle(QuadaRix.getHighLightColor(), mapControl.highlightConfig);
        this.padding = new Padding(0, 0, 0, 0);
        this.mapControl = mapControl;
    }

    /**
     * Throws QuadaRixException in developer mode and does nothing otherwise.
     */
    public static void checkBeforeInit() {
        if (dbglog.isDeveloperMode()) {
            throw new QuadaRixException(dbglog.GENERAL_TAG + "Must be invoked BEFORE calling MapControl.init()");
        }
    }
}
