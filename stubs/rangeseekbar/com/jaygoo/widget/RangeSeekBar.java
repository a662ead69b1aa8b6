// Stand-in for the RangeSeekBar widget library (not served by Maven Central): a slider with one or two thumbs between min and max.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final SeekBar left = new SeekBar();
    private final SeekBar right = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f, max = 100f, gap = 0f;
    private int mode = SEEKBAR_MODE_RANGE;
    private int steps = 0;
    private int progressColor = 0xFF5B2C83, stepsColor = 0xFFC8C8CE;
    private OnRangeChangedListener listener;
    private SeekBar touched;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        right.value = max;
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setStepsColor(int color) {
        stepsColor = color;
        invalidate();
    }

    public void setSteps(int steps) {
        this.steps = steps;
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String format) {
    }

    public void setSeekBarMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setRange(float min, float max) {
        setRange(min, max, 0f);
    }

    public void setRange(float min, float max, float gap) {
        this.min = min;
        this.max = max;
        this.gap = gap;
        setProgress(left.value, right.value);
    }

    public void setProgress(float value) {
        setProgress(value, max);
    }

    /** Clamps both values into the range, keeps the gap between them, and tells the listener. */
    public void setProgress(float leftValue, float rightValue) {
        float l = Math.max(min, Math.min(max, leftValue));
        float r = Math.max(min, Math.min(max, rightValue));
        if (mode == SEEKBAR_MODE_RANGE && r - l < gap) {
            r = Math.min(max, l + gap);
            l = Math.max(min, r - gap);
        }
        left.value = l;
        right.value = r;
        invalidate();
        if (listener != null) listener.onRangeChanged(left.value, right.value);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float valueAt(float x) {
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        return min + (x - getPaddingLeft()) / width * (max - min);
    }

    private float xOf(float value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (max == min ? 0 : (value - min) / (max - min) * width);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = valueAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touched = mode == SEEKBAR_MODE_SINGLE
                        || Math.abs(value - left.value) <= Math.abs(value - right.value) ? left : right;
                if (listener != null) listener.onStartTrackingTouch();
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (touched == left) setProgress(value, right.value);
                else if (touched == right) setProgress(left.value, value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = null;
                if (listener != null) listener.onStopTrackingTouch();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (32 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(getHeight() / 8f);
        paint.setColor(stepsColor);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(progressColor);
        float from = mode == SEEKBAR_MODE_SINGLE ? min : left.value;
        float to = mode == SEEKBAR_MODE_SINGLE ? left.value : right.value;
        canvas.drawLine(xOf(from), y, xOf(to), y, paint);
        canvas.drawCircle(xOf(left.value), y, getHeight() / 4f, paint);
        if (mode == SEEKBAR_MODE_RANGE) canvas.drawCircle(xOf(right.value), y, getHeight() / 4f, paint);
    }
}
