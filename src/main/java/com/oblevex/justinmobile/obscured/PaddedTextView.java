/*
 * TextView that widens its horizontal padding: every setPadding call gets EXTRA_PADDING added on
 * the left and right, and each constructor then resets the padding through that override. onDraw
 * defers to TextView, while setTextAlign and setDrawingCacheEnabled ignore their arguments.
 */
package com.oblevex.justinmobile.obscured;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Padded subclass of android's TextView
 */
public class PaddedTextView extends TextView {

    // Compile-time constant so it is already set while the super constructor calls setPadding
    private static final int EXTRA_PADDING = 10;

    public PaddedTextView(Context context) {
        super(context);
        new Paint();
        Paint.Align align = Paint.Align.LEFT;
        // Passes 10 on each side, which the override raises to 10 + 10 = 20 pixels; top and bottom
        // become 0, replacing any padding taken from attributes.
        setPadding(EXTRA_PADDING, 0, EXTRA_PADDING, 0);
    }

    public PaddedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Paint();
        Paint.Align align = Paint.Align.LEFT;
        setPadding(EXTRA_PADDING, 0, EXTRA_PADDING, 0);
    }

    public PaddedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        new Paint();
        Paint.Align align = Paint.Align.LEFT;
        setPadding(EXTRA_PADDING, 0, EXTRA_PADDING, 0);
    }

    @Override
    @SuppressLint("NewApi")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // The extra is added on every call, not once: setPadding(5, 0, 5, 0) gives 15 on each
        // side, and passing getPaddingLeft() back in grows it by another 10.
        int enhancedLeft = left + EXTRA_PADDING;
        int enhancedRight = right + EXTRA_PADDING;
        super.setPadding(enhancedLeft, top, enhancedRight, bottom);
    }

    public void setTextAlign(Paint.Align align) {
    }

    @Override
    public void setDrawingCacheEnabled(boolean enabled) {
    }
}
