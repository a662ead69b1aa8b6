package com.quadarix.mapssdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

final class BitmapUtils {
    /** Draws a drawable resource into a bitmap of the given size, tinted unless tint is 0. */
    public static Bitmap fromDrawableResource(int resId, int tint, int width, int height, boolean filter) {
        if (QuadaRix.getContext() == null) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(QuadaRix.getContext(), resId);
        if (drawable == null) {
            return null;
        }
        drawable = drawable.mutate();
        if (tint != 0) {
            drawable.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
        }
        drawable.setFilterBitmap(filter);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
