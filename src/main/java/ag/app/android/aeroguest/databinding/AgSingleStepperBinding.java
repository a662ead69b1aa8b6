package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

public final class AgSingleStepperBinding {
    public final ImageView agSingleStepperMinusSign;
    public final TextView agSingleStepperNumber;
    public final ImageView agSingleStepperPlusSign;
    public final TextView agSingleStepperTextView;

    /**
     * Argument order is minus sign, number, plus sign, label. Image and text views alternate, so a
     * swap compiles silently.
     */
    public AgSingleStepperBinding(ImageView imageView, TextView textView, ImageView imageView2, TextView textView2) {
        this.agSingleStepperMinusSign = imageView;
        this.agSingleStepperNumber = textView;
        this.agSingleStepperPlusSign = imageView2;
        this.agSingleStepperTextView = textView2;
    }
}
