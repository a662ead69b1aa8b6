// Stand-in for the RangeSeekBar widget library (not served by Maven Central): one thumb of a RangeSeekBar.
package com.jaygoo.widget;

public class SeekBar {
    public int indicatorBackgroundColor;
    int thumbDrawableId;
    float value;

    public void setThumbDrawableId(int thumbDrawableId) {
        this.thumbDrawableId = thumbDrawableId;
    }
}
