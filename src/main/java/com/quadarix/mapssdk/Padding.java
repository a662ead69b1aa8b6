package com.quadarix.mapssdk;

/** Map padding in pixels. */
final class Padding {
    public int left, top, right, bottom;

    public Padding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
