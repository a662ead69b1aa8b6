package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

public final class AgDoubleStepperBinding {
    public final TextView agDoubleStepperHeaderTextView;

    /**
     * The header field takes the first argument, so that view must be passed first.
     */
    public AgDoubleStepperBinding(TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, TextView textView3, ImageView imageView3, ImageView imageView4, TextView textView4, TextView textView5) {
        this.agDoubleStepperHeaderTextView = textView;
    }
}
