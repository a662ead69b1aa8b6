/*
 * Draws a simple analog clock for the time held in customDate: a white circle with an hour hand
 * and a minute hand. Seconds are ignored, and the date is read again on every onDraw.
 */
package com.oblevex.justinmobile.obscured;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class ClockView extends View {
    public int radius = 35;
    public Date customDate = new Date();
    public Paint handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClockView(Context context) {
        this(context, null);
    }

    public ClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float xPos = getWidth() / 2 + 0.0f;
        float yPos = getHeight() / 2 + 0.0f;
        // Recomputed on each draw as half the view's width minus 5, overwriting the initial 35.
        radius = (getWidth() / 2) - 5;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(customDate);
        float minutes = calendar.get(Calendar.MINUTE);
        float hour = calendar.get(Calendar.HOUR_OF_DAY);

        float minutesF = minutes / 60;
        // Adding the minute fraction lets the hour hand move between hours; for 14:30, hour
        // becomes 14.5.
        hour += minutesF;

        handPaint.setColor(Color.WHITE);
        handPaint.setStrokeWidth(5f);
        // Screen angles start at the right and grow clockwise, so subtracting 90 puts zero at the
        // top. For 14.5, 14.5 / 12 * 360 - 90 = 345 degrees, the direction for half past two.
        canvas.drawLine(xPos, yPos, (float) (xPos + (radius - 15) * Math.cos(Math.toRadians(hour / 12 * 360 - 90))),
                (float) (yPos + (radius - 10) * Math.sin(Math.toRadians(hour / 12 * 360 - 90))),
                handPaint);
        canvas.save();

        // For 30 minutes, minutesF is 0.5 and the angle is 90 degrees, pointing straight down.
        canvas.drawLine(xPos, yPos, (float) (xPos + (radius - 7) * Math.cos(Math.toRadians(360 * minutesF - 90))),
                (float) (yPos + (radius - 7) * Math.sin(Math.toRadians(360 * minutesF - 90))),
                handPaint);
        canvas.save();

        handPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(xPos, yPos, radius, handPaint);

    }

    public void setCustomDate(Date customDate) {
        this.customDate = customDate;
    }
}
