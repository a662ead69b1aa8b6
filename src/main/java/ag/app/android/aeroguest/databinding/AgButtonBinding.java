/*
 * Holds the eight views that make up a button layout: two constraint layouts, an icon, two text
 * views, a linear layout, a plain view and a Lottie animation view. All of them are passed in
 * ready-made; this class does no lookup and keeps no root separate from agButton.
 */
package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class AgButtonBinding {
    public final ConstraintLayout agButton;
    public final TextView buttonBottomText;
    public final ConstraintLayout buttonFillLayout;
    public final ImageView buttonIcon;
    public final TextView buttonText;
    public final LinearLayout buttonTopLayout;
    public final View dim;
    public final LottieAnimationView loader;

    /**
     * Arguments map to fields in declaration order. Both text views and both constraint layouts
     * share a type, so swapping them still compiles but wires the wrong view.
     */
    public AgButtonBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView2, LinearLayout linearLayout, View view, LottieAnimationView lottieAnimationView) {
        this.agButton = constraintLayout;
        this.buttonBottomText = textView;
        this.buttonFillLayout = constraintLayout2;
        this.buttonIcon = imageView;
        this.buttonText = textView2;
        this.buttonTopLayout = linearLayout;
        this.dim = view;
        this.loader = lottieAnimationView;
    }
}
