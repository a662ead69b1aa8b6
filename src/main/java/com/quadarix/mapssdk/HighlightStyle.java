package com.quadarix.mapssdk;

/** How a selected location's outline is drawn: its colour and stroke width in pixels. */
final class HighlightStyle {
    public final int color;
    public final int strokeWidth;

    public HighlightStyle(int color, int strokeWidth) {
        this.color = color;
        this.strokeWidth = strokeWidth;
    }
}
