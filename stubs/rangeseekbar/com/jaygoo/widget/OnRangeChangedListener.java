// Stand-in for the RangeSeekBar widget library (not served by Maven Central): told of moves of the thumbs.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(float leftValue, float rightValue);

    void onStartTrackingTouch();

    void onStopTrackingTouch();
}
