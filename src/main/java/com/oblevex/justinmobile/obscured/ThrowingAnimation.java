package com.oblevex.justinmobile.obscured;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * <p>
 * Animation subclass whose transformation step always throws
 * </p>
 */
public class ThrowingAnimation extends Animation {

     @Override
     public final void applyTransformation(float interpolatedTime, Transformation t) {
         super.applyTransformation(interpolatedTime, t);
         // Raises NullPointerException after the base step, on every frame this animation runs.
         throw null;
     }
}
