/*
 * Holds the three parts of a text button, a container box, a Lottie animation view and a text
 * view, all supplied by the caller and stored without lookup.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class AgTextButtonBinding {
    public final ConstraintLayout agTextButtonBox;
    public final LottieAnimationView agTextButtonLoader;
    public final TextView agTextButtonText;

    public AgTextButtonBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, TextView textView) {
        this.agTextButtonBox = constraintLayout;
        this.agTextButtonLoader = lottieAnimationView;
        this.agTextButtonText = textView;
    }
}
